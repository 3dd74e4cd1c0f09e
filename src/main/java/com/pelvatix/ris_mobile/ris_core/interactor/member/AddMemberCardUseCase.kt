/*
 * Submits a member-card add request to the city22 service and turns the reply into a typed result.
 * The request is wrapped in a map under the single key "data". The reply then goes through
 * checkSuccess and, only if that passes, checkData, so callers get either a Failure or the reply's
 * data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardResp
import kotlinx.coroutines.CoroutineScope

class AddMemberCardUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<AddMemberCardResp, AddMemberCardReq>(service, scope) {
    override suspend fun run(req: AddMemberCardReq):Either<Failure,AddMemberCardResp>{
        // A Left from the call, from checkSuccess or from checkData ends the chain and is returned
        // as it is.
        return call(service.cloudService.city22Service.addMemberCard(hashMapOf("data" to req)),BaseResp())
                .flatMap { it.checkSuccess().flatMap { it.checkData() } }
    }
}
