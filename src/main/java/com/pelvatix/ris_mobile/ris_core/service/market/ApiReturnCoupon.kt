/*
 * Returns a coupon: the cloud builder sends ReturnCouponParams.buildOnlineParams output to
 * city22Service.returnCouponInfo, runs it through call with an empty BaseResp, then flatMaps
 * through checkSuccessAndData so only a checked success becomes Right.
 */
package com.pelvatix.ris_mobile.ris_core.service.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.ReturnCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

/**
 * 退回优惠券
 */
internal fun CoreContext.buildCloudReturnCouponObservable(params: ReturnCouponParams) =
    call(
        cloudService.city22Service.returnCouponInfo(params.buildOnlineParams(this)),
        BaseResp()
    ).flatMap { it.checkSuccessAndData() }

/**
 * Local path ignores params and always yields Left(Failure.NetworkConnection).
 */
internal fun CoreContext.buildLocalReturnCouponObservable(params: ReturnCouponParams) :Either<Failure,String>{
    return Either.Left(Failure.NetworkConnection)
}
