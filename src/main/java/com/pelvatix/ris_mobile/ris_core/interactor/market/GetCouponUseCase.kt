/*
 * Fetches coupons by passing GetCouponParams straight to the online service's getCoupon. The
 * Either it returns, a Failure or a list of GetCouponResp, is handed back unchanged, with no
 * mapping, caching or local storage.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.market.params.GetCouponParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponResp

import kotlinx.coroutines.CoroutineScope

class GetCouponUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<List<GetCouponResp>, GetCouponParams>(service, scope) {
    override suspend fun run(params: GetCouponParams): Either<Failure, List<GetCouponResp>> = service.onlineService.getCoupon(params)
}
