/*
 * Reads every good from the local goodSearchPosDao and maps each row to a good model. It passes
 * the list to GoodsUtil.dealData, then wraps it with Failure.NotDataError as the failure side. The
 * parameters are ignored.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil

import kotlinx.coroutines.CoroutineScope

/**
 *  查询所有商品
 */
class GetAllGoodsUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Any, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, Any> {
        // allGoods may be null. The safe call keeps it null, so dealData and either both receive
        // null.
        var goodModels = service.localDataStore.goodSearchPosDao.allGoods
            ?.map { it.transformGoodModel() }
        GoodsUtil.dealData(service,goodModels)
        return goodModels.either({ Failure.NotDataError }, {it})
    }

}
