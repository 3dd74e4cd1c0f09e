/*
 * Closes the shop through the remote scmService and returns the day summary it sends back. run
 * chains three steps with flatMap: the call result, the response check, then a null test on the
 * payload. The first Left met is returned unchanged, and the later steps are skipped.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndFailure
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CloseShopReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp
import kotlinx.coroutines.CoroutineScope

class CloseShopUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<DaySummaryResp, CloseShopReq>(service, scope) {
    override suspend fun run(params: CloseShopReq): Either<Failure, DaySummaryResp> {
        // Unlike the other remote store use cases here, the response is checked with
        // checkSuccessAndFailure rather than checkSuccess.
        return (call(service.cloudService.scmService.closeShop(params), BaseResp())
            .flatMap { resp ->
                resp.checkSuccessAndFailure().flatMap {
                    val data = it.data
                    // A response that passes the check but has no data becomes
                    // Failure.NotDataError, so only a non-null DaySummaryResp reaches Right.
                    if (data != null) {
                        Either.Right(data)
                    } else {
                        Either.Left(Failure.NotDataError)
                    }
                }
            })
    }
}
