/*
 * Fetches clerk management data from the remote scmService for a GetClerkReq. The call result goes
 * through checkSuccess and is then unwrapped, giving Right with the GetClerkResp payload or a Left
 * failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkResp
import kotlinx.coroutines.CoroutineScope

class GetClerkManagementUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<GetClerkResp, GetClerkReq>(service, scope) {
    override suspend fun run(params: GetClerkReq): Either<Failure, GetClerkResp> {
        return (call(service.cloudService.scmService.getClerkManagement(params), BaseResp())
            .flatMap { resp ->
                resp.checkSuccess().flatMap {
                    // A response that passes checkSuccess can still carry no data. That case
                    // becomes Failure.NotDataError instead of a Right holding null, so callers
                    // only ever receive a non-null GetClerkResp.
                    val data = it.data
                    if (data != null) {
                        Either.Right(data)
                    } else {
                        Either.Left(Failure.NotDataError)
                    }
                }
            })
    }
}
