/*
 * Declares the Retrofit endpoint that creates a chat. newInstance builds it for a given host, and
 * callers POST a key-value BaseReq body to get back an Observable of the wrapped CreateChatResp.
 */
package com.pelvatix.mdb_im.http

import com.pelvatix.mdb_im.bean.CreateChatResp
import com.pelvatix.supplychain.base.http.BaseReq
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.http.RetrofitFactory
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatAPIService {

    companion object {
        fun newInstance(host: String): ChatAPIService =
            RetrofitFactory.newInstance(host).create(ChatAPIService::class.java)
    }


    /**
     * The path has no leading slash, so Retrofit resolves it relative to the path of the host URL.
     */
    @POST("chat/createChat")
    fun createChat(
        @Body req: BaseReq<String, Any>
    ): Observable<BaseResp<CreateChatResp>>


}
