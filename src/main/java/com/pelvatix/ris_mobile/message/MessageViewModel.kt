/*
 * Wraps the message service's three calls in Retrofit enqueue callbacks. Each call looks the
 * service up afresh through App.service. A reply counts only when it has a body and
 * isRequestSuccess() holds on it. Only the list call hands data to the caller as a value; the
 * count goes through onCount and the read call through onSuccess.
 */
package com.pelvatix.ris_mobile.message

import androidx.lifecycle.ViewModel
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgService
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListReq
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListResp
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetUnReadCountReq
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetUnReadCountResp
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.ReadMessageReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The shop's messages from the message service: the list page by page, the unread count of the
 * home screen's badge, and marking one message read. Answers arrive on Retrofit's callback thread
 * (the main thread); a failed call is logged and only the list tells its caller.
 */
class MessageViewModel : ViewModel() {

    /**
     * This is a getter, not a stored field: the client is read from App.service on every call, so
     * each request uses whatever config is current at that moment.
     */
    private val msgService: MsgService
        get() = App.service.coreConfig.cloudConfig.msgClient.msgService

    fun getShopMessageList(req: GetShopMessageListReq, onSuccess: (GetShopMessageListResp) -> Unit, onFailure: () -> Unit) {
        msgService.getShopMessageList(req).enqueue(object : Callback<BaseResp<GetShopMessageListResp>> {
            override fun onResponse(call: Call<BaseResp<GetShopMessageListResp>>, response: Response<BaseResp<GetShopMessageListResp>>) {
                // Three cases end in onFailure: a non-2xx reply (Retrofit gives no body then), a
                // body whose request did not succeed, and a success without data.
                val data = response.body()?.takeIf { it.isRequestSuccess() }?.data
                if (data != null) onSuccess(data) else onFailure()
            }

            override fun onFailure(call: Call<BaseResp<GetShopMessageListResp>>, t: Throwable) {
                Timber.e(t, "getShopMessageList failure")
                onFailure()
            }
        })
    }

    /**
     * The unread count; nothing is reported when it cannot be read.
     */
    fun checkShopMessage(onCount: (Int) -> Unit) {
        val store = App.service.basicData.store()
        // The group and shop IDs are read from the current store on each check, so the count
        // follows a store change.
        msgService.getUnreadCount(GetUnReadCountReq(store.groupID, store.shopID)).enqueue(object : Callback<BaseResp<GetUnReadCountResp>> {
            override fun onResponse(call: Call<BaseResp<GetUnReadCountResp>>, response: Response<BaseResp<GetUnReadCountResp>>) {
                // A reply without usable data is dropped, and onCount is not called.
                response.body()?.takeIf { it.isRequestSuccess() }?.data?.let { onCount(it.msgCount) }
            }

            override fun onFailure(call: Call<BaseResp<GetUnReadCountResp>>, t: Throwable) {
                Timber.e(t, "getUnreadCount failure")
            }
        })
    }

    fun readMessage(req: ReadMessageReq, onSuccess: () -> Unit) {
        msgService.readMessage(req).enqueue(object : Callback<BaseResp<Any>> {
            override fun onResponse(call: Call<BaseResp<Any>>, response: Response<BaseResp<Any>>) {
                // onSuccess runs only for a body whose request succeeded. Other replies and
                // transport errors give the caller no signal.
                if (response.body()?.isRequestSuccess() == true) {
                    onSuccess()
                }
            }

            override fun onFailure(call: Call<BaseResp<Any>>, t: Throwable) {
                Timber.e(t, "readMessage failure")
            }
        })
    }
}
