/*
 * Sends a request to give a member integral to the city22 service and returns the reply's data,
 * typed as MemberConsumeResp. The request goes under the "data" key, checkSuccess runs on the
 * response, and a missing payload becomes a failure. Because the steps are chained with flatMap,
 * the first Left ends the chain.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiveIntegralReq

import kotlinx.coroutines.CoroutineScope

class MemberGiveIntegralUseCase(service: CoreService,scope: CoroutineScope): CoreUseCase<MemberConsumeResp, MemberGiveIntegralReq>(service,scope) {
    override suspend fun run(req: MemberGiveIntegralReq): Either<Failure, MemberConsumeResp> {
        // The call result is passed to checkSuccess before any data is read.
        return service.cloudService.city22Service.memberGiveIntegral(hashMapOf("data" to req)).call(BaseResp())
            .flatMap { it.checkSuccess() }
            .flatMap {
                // A null data field returns Left(Failure.NotDataError) from this lambda, so a
                // Right always carries a non-null payload.
                Either.Right(it.data ?: return@flatMap Either.Left(Failure.NotDataError))
            }
    }
}
