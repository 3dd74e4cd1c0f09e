/*
 * Looks up order details through either the online or the offline service, chosen per call. The
 * lookup itself is delegated to orderQueryDetail of the chosen service.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import kotlinx.coroutines.CoroutineScope

class OrderQueryDetailCase(
    service: CoreService,
    scope: CoroutineScope
 ) : CoreUseCase<OrderDetailBaseModel, OrderQueryDetailParams>(service, scope) {
    /**
     * For example, running mode 1 with forceOnLine true still goes offline. Mode 0 with
     * forceOnLine false also goes offline. Only mode 0 with forceOnLine true goes online.
     */
    override suspend fun run(params: OrderQueryDetailParams): Either<Failure, OrderDetailBaseModel> {
         // The online service is used only when the query forces it and the running mode is not 1.
         return ( if (service.basicData.isRunningMode != 1 && params.forceOnLine)
                      service.onlineService
                  else  service.offlineService
         ).orderQueryDetail(params)
    }
}
