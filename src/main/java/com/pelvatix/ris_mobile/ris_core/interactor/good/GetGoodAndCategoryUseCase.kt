/*
 * Passes the GoodParams straight to the offline service's getGoodCategorized and returns its
 * Either unchanged, success or failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams

import kotlinx.coroutines.CoroutineScope

class GetGoodAndCategoryUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<GetGoodCategoryResp, GoodParams>(service, scope) {

    override suspend fun run(params: GoodParams): Either<Failure, GetGoodCategoryResp> {
        // No local lookup or checking happens here, so every failure comes from the offline
        // service.
        return service.offlineService.getGoodCategorized(params)
    }
}
