/*
 * Gets market activity data for the given params as Either a Failure or the response. The cloud
 * path builds the request map from the params, runs the service request through call with an empty
 * typed response holder, then requires checkSuccess to pass and data to be non-null. A Left at any
 * step is returned unchanged. The local path always returns NotDataError.
 */
@file:JvmName("ApiMarketActivityKt")

package com.pelvatix.ris_mobile.ris_core.service.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.market.params.MarketActivityParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp

fun CoreContext.buildCloudMarketActivityObservable(params: MarketActivityParams): Either<Failure, MarketActivityResp>{
    return call(cloudService.city22Service.marketActivityApi(params.buildOnlineParams(this)), BaseResp<MarketActivityResp>()).flatMap {
        it.checkSuccess().flatMap {
            val data = it.data
            // Only a successful response with non-null data becomes Right; null data becomes
            // NotDataError.
            if(data != null) return@flatMap Either.Right(data)
            Either.Left(Failure.NotDataError)
        }
    }
}

fun CoreContext.buildLocalMarketActivityObservable(params: MarketActivityParams): Either<Failure, MarketActivityResp>{
    return Either.Left(Failure.NotDataError)
}
