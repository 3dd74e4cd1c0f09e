/*
 * Uploads a member card list to the city22 service, sending the request under the "data" key. It
 * returns the BaseResp itself rather than extracting its data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberCardInfoReq

import kotlinx.coroutines.CoroutineScope

class MemberInfoUploadUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<BaseResp<Any>, MemberCardInfoReq>(service, scope) {
    override suspend fun run(req: MemberCardInfoReq): Either<Failure, BaseResp<Any>> {
        // Unlike the other member use cases shown, no checkSuccess step follows, so the caller
        // receives whatever Either the call produced.
        return service.cloudService.city22Service.uploadMemberCardList(hashMapOf("data" to req)).call(BaseResp())

    }

}
