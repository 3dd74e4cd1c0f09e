/*
 * Uses a coupon: UseCouponParams.buildOnlineParams produces the request for
 * city22Service.useCouponInfo, call runs it with an empty BaseResp<UseCouponResp>, and
 * checkSuccessAndData turns the response into Either<Failure, UseCouponResp>.
 */
package com.pelvatix.ris_mobile.ris_core.service.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp

/**
 * 使用优惠券
 */
internal fun CoreContext.buildCloudUseCouponObservable(params: UseCouponParams) =
    call(
        cloudService.city22Service.useCouponInfo(params.buildOnlineParams(this)),
        BaseResp<UseCouponResp>()
    ).flatMap { it.checkSuccessAndData() }

/**
 * Same result type as the cloud builder, but it ignores params and always returns
 * Left(Failure.NetworkConnection), so an offline use surfaces as a network failure.
 */
internal fun CoreContext.buildLocalUseCouponObservable(params: UseCouponParams): Either<Failure, UseCouponResp> {
    return Either.Left(Failure.NetworkConnection)
}
