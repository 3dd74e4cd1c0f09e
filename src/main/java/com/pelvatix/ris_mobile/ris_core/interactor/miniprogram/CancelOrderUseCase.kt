/*
 * Cancels a mini-program retail order by sending a CancelOrderReq to the city22 cancelOrder
 * endpoint, with CoreUseCase providing the service and scope.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.CancelOrderReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序取消零售订单
 */
class CancelOrderUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<BaseResp<*>, CancelOrderReq>(service, scope) {
    override suspend fun run(req: CancelOrderReq): Either<Failure, BaseResp<*>> {
        // The endpoint receives a map holding only "data" mapped to the request, and the Either
        // from call is passed back untouched, without its BaseResp fields being read.
        return call(
            service.cloudService.city22Service.cancelOrder(
                hashMapOf("data" to req)
            ),
            BaseResp()
        )
    }
}
