/*
 * Sends a member consume request to the remote city22 service and returns the reply's data
 * payload. The request goes under the "data" key, and the call's result passes through
 * checkSuccess and then a null check. Each step is chained with flatMap, so a Left from any
 * earlier step is returned unchanged and later steps are skipped.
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
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

import kotlinx.coroutines.CoroutineScope

class MemberConsumeUseCase(service: CoreService,scope: CoroutineScope):CoreUseCase<MemberConsumeResp,MemberConsumeReq>(service,scope) {
    override suspend fun run(req: MemberConsumeReq): Either<Failure, MemberConsumeResp> {
        // BaseResp() is handed to call alongside the request; the first flatMap passes the
        // response to checkSuccess.
        return service.cloudService.city22Service.memberConsume(hashMapOf("data" to req)).call(BaseResp())
            .flatMap { it.checkSuccess() }
            .flatMap {
                // The elvis return leaves only this lambda, so a response whose data is null
                // becomes Left(Failure.NotDataError) instead of Right holding null.
                Either.Right(it.data ?: return@flatMap Either.Left(Failure.NotDataError))
            }
    }
}
