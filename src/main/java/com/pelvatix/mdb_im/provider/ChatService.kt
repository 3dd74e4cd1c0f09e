/*
 * Exposes chat creation as an ARouter service at /chat/chat. It turns the caller's fields into a
 * BaseReq and posts it through ChatAPIService to the IM host. It then unwraps the response so
 * subscribers receive only CreateChatResp. The request runs only when the caller subscribes, on
 * whatever scheduler the caller picks.
 */
package com.pelvatix.mdb_im.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvatix.mdb_im.bean.CreateChatResp
import com.pelvatix.mdb_im.http.ChatAPIService
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.domain.Precondition
import com.pelvatix.supplychain.base.http.BaseReq
import io.reactivex.Observable

@Route(path = "/chat/chat")
class ChatService : IChatService {
    /**
     * This is a custom getter, not a stored value, so every access builds a fresh service from
     * RetrofitFactory and reads HttpConfig.IM_HOST again.
     */
    private val chatApi get() = ChatAPIService.newInstance(HttpConfig.IM_HOST)
    override fun init(context: Context?) {
    }

    override fun createChat(
        groupId: Long, demandID: String, demandName: String, distributionID: String,
        distributionName: String,
        demandLogo: String
    ): Observable<CreateChatResp> {
        // The groupId parameter is sent under the key "groupID"; the other keys match their
        // parameter names.
        return chatApi.createChat(
            BaseReq.newBuilder().put("groupID", groupId)
                .put("demandID", demandID)
                .put("demandName", demandName)
                .put("distributionID", distributionID)
                .put("distributionName", distributionName)
                .put("demandLogo", demandLogo)
                .create()
        ).map {
            // checkSuccess sees the whole wrapper, which is then passed on unchanged. Anything it
            // throws ends the stream with onError before getData unwraps the payload.
            Precondition.checkSuccess(it)
            it
        }.map {
            Precondition.getData(it)
        }
    }


}
