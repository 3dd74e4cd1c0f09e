/*
 * Redeems a platform voucher (the Meituan, Kuaishou or Douyin kinds listed by PlatformCouponType)
 * through the cloud city22 service. run sends the request built by params.buildOnlineParams, wraps
 * it with call and a fresh BaseResp, checks success, and requires a non-null data payload. The
 * ConsumePlatformCouponResp it returns carries the orderKey and paymentID that
 * ConsumePlatformCouponSubjectUseCase later copies onto the order's subject entry.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponResp
import kotlinx.coroutines.CoroutineScope

class ConsumePlatformCouponUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ConsumePlatformCouponResp, ConsumePlatformCouponParams>(service, scope) {
    override suspend fun run(params: ConsumePlatformCouponParams): Either<Failure, ConsumePlatformCouponResp> = call(
        service.cloudService.city22Service.consumePlatformCoupon(params.buildOnlineParams(service)),
        BaseResp()
    ).flatMap {
        // A failed success check stays a Left. A successful reply with null data becomes
        // Failure.NotDataError.
        it.checkSuccess().flatMap { resp ->
            resp.data?.let { data ->
                Either.Right(data)
            } ?: Either.Left(Failure.NotDataError)
        }
    }
}
