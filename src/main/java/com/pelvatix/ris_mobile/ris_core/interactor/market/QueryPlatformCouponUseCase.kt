/*
 * Queries platform coupons from the city22 cloud service, using request parameters built by
 * buildOnlineParams from the params and the core service. The raw call result must pass
 * checkSuccess and then checkData before the response is returned as a Right. Any earlier Failure
 * skips the later checks and is returned unchanged.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryPlatformCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryPlatformCouponResp

import kotlinx.coroutines.CoroutineScope

class QueryPlatformCouponUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<QueryPlatformCouponResp, QueryPlatformCouponParams>(service, scope) {

    /**
     * The chain follows the same order as the consumable coupon query: call, then checkSuccess,
     * then checkData, with a new empty BaseResp passed to call.
     */
    override suspend fun run(params: QueryPlatformCouponParams): Either<Failure, QueryPlatformCouponResp> =
        call(
            service.cloudService.city22Service
                .queryPlatformCoupon(params.buildOnlineParams(service)),
            BaseResp()
        ).flatMap { it.checkSuccess().flatMap(BaseResp<QueryPlatformCouponResp>::checkData) }

}
