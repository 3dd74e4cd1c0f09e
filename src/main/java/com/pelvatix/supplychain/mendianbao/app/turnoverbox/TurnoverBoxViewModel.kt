/*
 * Looks up a turnover box by code and publishes the outcome through three LiveData that the screen
 * observes. The request carries the group and org IDs from `UserConfig` as strings. Each response
 * passes `Precondition.checkSuccess` and then `Precondition.getData` before the scheduler is
 * applied. Loading is set true on subscribe and false in `doFinally`. All values are published
 * with `postValue`, so they may be set from any thread.
 */
package com.pelvatix.supplychain.mendianbao.app.turnoverbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.domain.Precondition
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.mendianbao.bean.turnover.DataTurnoverBox
import com.pelvatix.supplychain.mendianbao.bean.turnover.ReqTurnoverBox
import com.pelvatix.supplychain.mendianbao.http.TurnoverBoxApiService
import io.reactivex.disposables.Disposable

class TurnoverBoxViewModel : ViewModel() {

    var boxLiveData = MutableLiveData<DataTurnoverBox?>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var errorLiveData = MutableLiveData<UseCaseException?>()

    private fun onLoadStarted(d: Disposable) {
        loadingLiveData.postValue(true)
    }

    private fun onLoadFinished(){
        loadingLiveData.postValue(false)
    }

    /**
     * Returns the same response after the check, so the next `map` step receives it unchanged.
     */
    private fun validateResp(resp: BaseResp<DataTurnoverBox?>): BaseResp<DataTurnoverBox?>{
        return resp.apply {
            Precondition.checkSuccess(this)
        }
    }

    private fun extractData(resp: BaseResp<DataTurnoverBox?>): DataTurnoverBox?{
        return Precondition.getData(resp)
    }


    fun queryBoxByCode(code:String?){
        // Null or empty codes return before any request, so the loading flag is not touched.
        if (code.isNullOrEmpty()) return
        val req = ReqTurnoverBox.QueryBoxByCode(code,
                "${UserConfig.getGroupID()}",
                "${UserConfig.getOrgID()}"
        )
        TurnoverBoxApiService.createService()
                .queryBoxByCode(req)
                .map {validateResp(it) }
                .map {extractData(it) }
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { onLoadStarted(it) }
                .doFinally { onLoadFinished() }
                .subscribe(object :DefaultObserver<DataTurnoverBox?>(){
                    override fun onSuccess(t: DataTurnoverBox?) {
                        boxLiveData.postValue(t)
                        // Clears the previous error after a success. A failure, by contrast, posts
                        // only the error, and `boxLiveData` keeps the last box.
                        errorLiveData.postValue(null)
                    }

                    override fun onFailure(e: UseCaseException?) {
                        errorLiveData.postValue(e)
                    }

                })
    }
}
