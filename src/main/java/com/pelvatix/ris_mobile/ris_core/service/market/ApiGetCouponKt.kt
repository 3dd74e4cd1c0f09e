/*
 * Gets the coupon list for the given params as Either a Failure or the list. The cloud path turns
 * the params into a request map, hands the service request and an empty typed response holder to
 * call, then passes the result through checkSuccess and a null check on data. Any Left from a step
 * short-circuits the steps after it. The local path always returns a network-connection failure.
 */
@file:JvmName("ApiGetCouponKt")

package com.pelvatix.ris_mobile.ris_core.service.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.GetCouponParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponResp

fun CoreContext.buildCloudGetCouponObservable(params: GetCouponParams): Either<Failure, List<GetCouponResp>>{
    return call(cloudService.city22Service.getCoupon(params.buildOnlineParams(this)), BaseResp<List<GetCouponResp>>()).flatMap {
        it.checkSuccess().flatMap {
            val data = it.data
            // A successful response with null data becomes NotDataError; an empty list is still
            // returned as Right.
            if(data != null) return@flatMap Either.Right(data)
            Either.Left(Failure.NotDataError)
        }
    }
}

fun CoreContext.buildLocalGetCouponObservable(params: GetCouponParams): Either<Failure, List<GetCouponResp>>{
    return Either.Left(Failure.NetworkConnection)
}
