/*
 * Asks the city22 service for a member payment dynamic code. The request is sent under the "data"
 * key, and the response is passed through checkSuccess.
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
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberDynamicCodeReq

import kotlinx.coroutines.CoroutineScope

class MemberPaymentDynamicCodeUseCase(service: CoreService,scope: CoroutineScope):CoreUseCase<BaseResp<Any>,MemberDynamicCodeReq>(service,scope) {
    override suspend fun run(req: MemberDynamicCodeReq): Either<Failure, BaseResp<Any>> {
        // The BaseResp itself is returned after checkSuccess without reading its data, so a null
        // payload is not turned into NotDataError here.
        return service.cloudService.city22Service.memberPaymentDynamicCode(hashMapOf("data" to req)).call(BaseResp())
            .flatMap { it.checkSuccess() }

    }
}
