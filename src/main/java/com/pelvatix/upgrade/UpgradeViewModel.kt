/*
 * Runs a version check against one of two hosts, chosen by a debug flag, and reports the outcome
 * through caller callbacks. newInstance gets the owner-scoped instance and sets debug. That must
 * happen before misClient is first read, because the notNull delegate throws when it is read
 * unassigned. checkVersion enqueues the Retrofit call from a GlobalScope coroutine, and both
 * transport errors and rejected replies reach onFail as a "code:message" string.
 */
package com.pelvatix.upgrade

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pelvatix.upgrade.misapi.BaseResp
import com.pelvatix.upgrade.misapi.CheckVersionParams
import com.pelvatix.upgrade.misapi.CheckVersionResp
import com.pelvatix.upgrade.misapi.MisClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.properties.Delegates

class UpgradeViewModel : ViewModel() {
    private var debug by Delegates.notNull<Boolean>()

    companion object {
        @JvmStatic
        fun newInstance(context: ViewModelStoreOwner, debug: Boolean = false): UpgradeViewModel {
            // The provider hands back the same instance for the same owner, so each call reassigns
            // debug on that instance.
            return ViewModelProvider(
                context,
                ViewModelProvider.NewInstanceFactory()
            ).get(UpgradeViewModel::class.java).apply { this.debug = debug }
        }
    }

    /**
     * The client is built once on first use, so changing debug afterwards does not switch the
     * host.
     */
    private val misClient by lazy {
        if (debug) MisClient("https://staging.upgrade.example") else MisClient("https://upgrade.example")
    }

    fun checkVersion(
        params: CheckVersionParams,
        onSuccess: (CheckVersionResp?) -> Unit,
        onFail: (String) -> Unit
    ) {
        GlobalScope.launch {
            misClient.misService.checkVersion(params)
                .enqueue(object : Callback<BaseResp<CheckVersionResp>> {
                    override fun onFailure(call: Call<BaseResp<CheckVersionResp>>, t: Throwable) {
                        onFail("001:" + t.message)
                    }

                    override fun onResponse(
                        call: Call<BaseResp<CheckVersionResp>>,
                        response: Response<BaseResp<CheckVersionResp>>
                    ) {
                        val body = response.body()
                        // Success needs an HTTP 2xx status, a parsed body and isRequestSuccess,
                        // and data may still be null in that case.
                        if (response.isSuccessful && body != null && body.isRequestSuccess()) {
                            onSuccess(body.data)
                        } else {
                            // When there is no body, both parts render as null, giving
                            // "null:null".
                            onFail("${body?.code}:${body?.msg}")
                        }
                    }
                })
        }
    }
}
