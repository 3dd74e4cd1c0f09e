/*
 * Sends a mini-program text message through the city22 postTextMessage endpoint and unwraps the
 * reply, giving callers the PostMessageResp payload or a Failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PostMessageReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PostMessageResp
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序 发送消息
 */

class PostMessageUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<PostMessageResp, PostMessageReq>(service, scope){
    /**
     * The request goes under "data"; each flatMap continues only on a Right, so a Failure from
     * call or from checkSuccess ends the chain unchanged.
     */
    override suspend fun run(req: PostMessageReq): Either<Failure, PostMessageResp> =
        call(service.cloudService.city22Service.postTextMessage(
            hashMapOf("data" to req)
        ), BaseResp()).flatMap {
            it.checkSuccess().flatMap {
                    // A non-null data becomes the Right value, while a null data yields
                    // Left(Failure.NotDataError) rather than a Right holding null.
                    resp: BaseResp<PostMessageResp> ->
                resp.data?.let {
                    Either.Right(it)
                }?: Either.Left(Failure.NotDataError)
            }
        }
}
