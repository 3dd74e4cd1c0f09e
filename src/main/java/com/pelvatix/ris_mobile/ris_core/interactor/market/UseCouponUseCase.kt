/*
 * Forwards a coupon-use request to the online service and returns its Either as it is, with no
 * mapping or extra checks in this class.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp

import kotlinx.coroutines.CoroutineScope

class UseCouponUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<UseCouponResp, UseCouponParams>(service, scope) {

    /**
     * Unlike the platform coupon queries, this method applies no checkSuccess or checkData step;
     * every result comes straight from useCoupon.
     */
    override suspend fun run(params: UseCouponParams): Either<Failure, UseCouponResp> {
        return service.onlineService.useCoupon(params)
    }
}
