/*
 * Loads the list of order return reasons from the scm service. The caller's OrderBackReasonReq is
 * sent unchanged. The reply becomes either the reason list or a failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp
import kotlinx.coroutines.CoroutineScope

class OrderBackReasonUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<List<OrderBackReasonResp>, OrderBackReasonReq>(service, scope) {
    override suspend fun run(params: OrderBackReasonReq): Either<Failure, List<OrderBackReasonResp>> {
        // Unlike the template sync, no store IDs are added here, so the caller must already have
        // filled in the request.
        return service.cloudService.scmService.orderBackReason(params)
            .call(BaseResp<List<OrderBackReasonResp>>())
            .flatMap { it.checkSuccessAndData() }
    }
}
