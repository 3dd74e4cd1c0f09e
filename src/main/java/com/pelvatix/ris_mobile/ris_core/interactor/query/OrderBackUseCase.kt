/*
 * Sends an order return through the city22 service. The request is built from OrderBackParams by
 * buildOnLineParams. The reply is checked the same way as in the refund use case.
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

class OrderBackUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<OrderBackResp, OrderBackParams>(service, scope) {

    override suspend fun run(params: OrderBackParams): Either<Failure, OrderBackResp> {
        // A failure from the call itself and a failed success or data check both end up on the
        // failure side of the result.
        return service.cloudService.city22Service.orderBack(params.buildOnLineParams())
            .call(BaseResp<OrderBackResp>())
            .flatMap { it.checkSuccessAndData() }
    }

}
