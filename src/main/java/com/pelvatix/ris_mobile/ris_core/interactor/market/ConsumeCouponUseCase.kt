/*
 * Redeems a coupon through the cloud city22 service and reduces the reply to either its payload or
 * a Failure. run builds the request from params with the shared service, passes it to call with a
 * fresh BaseResp, then chains checkSuccess and a null check on data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import kotlinx.coroutines.CoroutineScope

class ConsumeCouponUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ConsumeCouponResp, ConsumeCouponParams>(service, scope) {
    override suspend fun run(params: ConsumeCouponParams): Either<Failure, ConsumeCouponResp> = call(
        service.cloudService.city22Service.consumeCoupon(params.buildOnlineParams(service)),
        BaseResp()
    ).flatMap {
        // A reply that passes checkSuccess but has no data becomes Failure.NotDataError, so a
        // Right always carries a non-null ConsumeCouponResp.
        it.checkSuccess().flatMap { resp ->
            resp.data?.let { data ->
                Either.Right(data)
            } ?: Either.Left(Failure.NotDataError)
        }
    }
}
