/*
 * Sends a coupon return request to the city22 backend and yields the response payload. run builds
 * the online parameters from the CoreService and passes the request to call together with a fresh
 * BaseResp. It then checks for success and unwraps data, turning a missing data field into
 * Failure.NotDataError.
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

class BackCouponUseCase(
        service: CoreService,
        scope: CoroutineScope
) : CoreUseCase<ConsumeCouponResp, ConsumeCouponParams>(service, scope) {
    override suspend fun run(params: ConsumeCouponParams): Either<Failure, ConsumeCouponResp> {
        return call(service.cloudService.city22Service.backCoupon(params.buildOnlineParams(service)), BaseResp()).flatMap {
            // checkSuccess runs only when call produced a Right; a Left from any stage passes
            // through the flatMap chain unchanged.
            it.checkSuccess().flatMap { baseResp ->
                baseResp.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)
            }
        }
    }
}
