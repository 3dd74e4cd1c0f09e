/*
 * Sends a member dynamic-code request to the city22 service, wrapped in a map under the key
 * "data". Only checkSuccess is applied to the reply, so a successful result is the whole
 * BaseResp<Any> envelope rather than extracted data.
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
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberDynamicCodeReq
import kotlinx.coroutines.CoroutineScope

class AddMemberDynamicCodeUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<BaseResp<Any>,AddMemberDynamicCodeReq>(service,scope){
    override suspend fun run(req: AddMemberDynamicCodeReq): Either<Failure, BaseResp<Any>> {
        // No checkData step runs, so the payload is not inspected before it is returned.
        return call(service.cloudService.city22Service.addMemberDynamicCode(hashMapOf("data" to req)),BaseResp())
                .flatMap { it.checkSuccess() }
    }
}
