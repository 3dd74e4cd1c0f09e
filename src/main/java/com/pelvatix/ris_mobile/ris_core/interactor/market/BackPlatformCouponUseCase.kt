/*
 * Returns a platform coupon through the city22 backend's backPlatformCoupon endpoint and yields
 * the response data. The request parameters are built from the CoreService and sent via call with
 * a fresh BaseResp. The result goes through checkSuccess before data is unwrapped.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.BackPlatformCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.BackPlatformCouponResp

import kotlinx.coroutines.CoroutineScope

class BackPlatformCouponUseCase(
        service: CoreService,
        scope: CoroutineScope
) : CoreUseCase<BackPlatformCouponResp, BackPlatformCouponParams>(service, scope) {
    override suspend fun run(params: BackPlatformCouponParams): Either<Failure, BackPlatformCouponResp> {
        return call(service.cloudService.city22Service.backPlatformCoupon(params.buildOnlineParams(service)), BaseResp()).flatMap {
            // A successful response with null data still counts as a failure here, because it maps
            // to Left(Failure.NotDataError), so callers only receive a non-null
            // BackPlatformCouponResp.
            it.checkSuccess().flatMap { baseResp ->
                baseResp.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)
            }
        }
    }
}
