/*
 * Runs an order query against either the online or the offline service, picked by the app's
 * running mode and the caller's forceOnLine flag, and returns that service's Either unchanged.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import kotlinx.coroutines.CoroutineScope

class OrderQueryUseCase constructor(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<OrderListBaseModel, OrderQueryParams>(service, scope) {

    override suspend fun run(param: OrderQueryParams): Either<Failure, OrderListBaseModel> {
        // Goes online only when the running mode is not 1 and forceOnLine is set: mode 1 always
        // goes offline, and forceOnLine false goes offline in any mode.
        return if (service.basicData.isRunningMode != 1 && param.forceOnLine)
            service.onlineService.orderQuery(param)
        else
            service.offlineService.orderQuery(param)
    }
}
