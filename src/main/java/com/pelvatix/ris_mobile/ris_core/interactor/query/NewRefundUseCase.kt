/*
 * Submits a new refund through the city22 service. The request body is built from OrderBackParams
 * by buildNewRefundParams. The reply is checked by checkSuccessAndData and becomes either an
 * OrderBackResp or a failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderBackParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackResp
import kotlinx.coroutines.CoroutineScope

class NewRefundUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<OrderBackResp, OrderBackParams>(service, scope) {

    override suspend fun run(params: OrderBackParams): Either<Failure, OrderBackResp> {
        // This uses the same params and response types as OrderBackUseCase; only the builder and
        // the endpoint differ.
        return service.cloudService.city22Service.newRefund(params.buildNewRefundParams())
            .call(BaseResp<OrderBackResp>())
            .flatMap { it.checkSuccessAndData() }
    }

}
