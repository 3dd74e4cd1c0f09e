/*
 * Gets promotion activity data for the given params as Either a Failure or the response. The cloud
 * path builds the request map from the params, runs the service request through call with an empty
 * typed response holder, then requires checkSuccess to pass and data to be non-null. A Left at any
 * step is returned unchanged. The local path always returns NotDataError.
 */
@file:JvmName("ApiPromotionActivityKt")

package com.pelvatix.ris_mobile.ris_core.service.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

fun CoreContext.buildCloudPromotionActivityObservable(params: PromotionActivityParams): Either<Failure, PromotionResp>{
    return call(cloudService.city22Service.promotionActivityApi(params.buildOnlineParams(this)), BaseResp<PromotionResp>()).flatMap {
        it.checkSuccess().flatMap {
            val data = it.data
            // Only a successful response with non-null data becomes Right; null data becomes
            // NotDataError.
            if(data != null) return@flatMap Either.Right(data)
            Either.Left(Failure.NotDataError)
        }
    }
}

fun CoreContext.buildLocalPromotionActivityObservable(params: PromotionActivityParams): Either<Failure, PromotionResp>{
    return Either.Left(Failure.NotDataError)
}
