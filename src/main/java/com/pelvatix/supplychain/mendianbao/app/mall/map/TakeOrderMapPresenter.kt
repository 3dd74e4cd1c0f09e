/*
 * Fetches the take-order location for one sub-bill from the mall service and hands the result to
 * the registered view. `register` must run before `loadOrderLocation`, because `mView` is lateinit
 * and is read while the request is being built. The request's scope is tied to the view's `owner`
 * lifecycle through AutoDispose. The view's loading indicator is shown on subscribe and hidden in
 * `doFinally`, so it clears after success, failure or disposal.
 */
package com.pelvatix.supplychain.mendianbao.app.mall.map

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class TakeOrderMapPresenter : ITakeOrderMapContract.ITakeOrderPresenter {
    private lateinit var mView: ITakeOrderMapContract.ITakeOrderMapView
    /**
     * Resolved once per presenter, through the ARouter path "/mall/mall", when the presenter is
     * constructed.
     */
    private val mallService: IMallService =
            ARouter.getInstance().build("/mall/mall")
                    .navigation() as IMallService

    override fun register(view: ITakeOrderMapContract.ITakeOrderMapView) {
        mView = view
    }

    override fun start() {
        PresenterHelper.attach(this)
    }

    override fun loadOrderLocation(subBillNo: String) {
        // With no shop configured the call returns quietly: no request, no loading indicator, no
        // view callback.
        val shopInfo = UserConfig.getShop()?:return
        mallService.getTakeOrderLocation(
            UserConfig.getGroupID(),
            shopInfo.orgID,
            subBillNo)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<OrderTakeLocationResp>() {
                    override fun onSuccess(resp: OrderTakeLocationResp) {
                        mView.showTakeOrderLocation(resp)
                    }

                    // Failures go to the view's dialog rather than to `showTakeOrderLocation`, so
                    // the view keeps what it last showed.
                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }

                })
    }

}
