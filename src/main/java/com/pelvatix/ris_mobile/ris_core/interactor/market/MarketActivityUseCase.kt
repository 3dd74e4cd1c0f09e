/*
 * Requests marketing activity data by passing MarketActivityParams straight to the online
 * service's marketActivity. Its Either result, either a Failure or a MarketActivityResp, goes back
 * to the caller unchanged, with no local processing.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.market.params.MarketActivityParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp

import kotlinx.coroutines.CoroutineScope

class MarketActivityUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<MarketActivityResp, MarketActivityParams>(service, scope) {
    override suspend fun run(params: MarketActivityParams): Either<Failure, MarketActivityResp> = service.onlineService.marketActivity(params)
}
