/*
 * Loads every good the same way as GetAllGoodsUseCase: allGoods from goodSearchPosDao, mapped to
 * good models. It then wraps the list with Failure.NotDataError as the failure side.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil

import kotlinx.coroutines.CoroutineScope

class GetGoodsPriceInvalidUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Any, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, Any> {
        val goodModels = service.localDataStore.goodSearchPosDao.allGoods
            ?.map { it.transformGoodModel() }
        // The third argument false is the only difference from the all-goods query.
        GoodsUtil.dealData(service,goodModels, false)
        return goodModels.either({ Failure.NotDataError }, {it})
    }

}
