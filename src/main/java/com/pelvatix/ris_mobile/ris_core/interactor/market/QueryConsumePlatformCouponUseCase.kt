/*
 * Queries the consumable platform coupons through the city22 cloud service, with request
 * parameters built from the params and the core service. The call result is chained through
 * checkSuccess and then checkData. It becomes a Right only when the call, the success check and
 * the data check all pass; the first Failure is returned as is.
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
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp

import kotlinx.coroutines.CoroutineScope

class QueryConsumePlatformCouponUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<QueryConsumePlatformCouponResp, QueryConsumePlatformCouponParams>(service, scope) {

    /**
     * An empty BaseResp is handed to call together with the request, and flatMap keeps each later
     * check from running after an earlier Failure.
     */
    override suspend fun run(params: QueryConsumePlatformCouponParams): Either<Failure, QueryConsumePlatformCouponResp> =
        call(
            service.cloudService.city22Service
                .queryConsumePlatformCoupon(params.buildOnlineParams(service)),
            BaseResp()
        ).flatMap { it.checkSuccess().flatMap(BaseResp<QueryConsumePlatformCouponResp>::checkData) }

}
