/*
 * Reads the weighed goods from the local POS goods table and converts each row to a GoodModel. It
 * runs GoodsUtil.dealData over the list and then returns it.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 获取称重商品
 */
class GetWeighGoodsUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<List<GoodModel>, Int>(service,scope) {
    override suspend fun run(params: Int): Either<Failure, List<GoodModel>> {
        val weighGoods = service.localDataStore.goodSearchPosDao.getWeighGoods()?.map {
            it.transformGoodModel()
        }
        GoodsUtil.dealData(service, weighGoods)
        // A null query result becomes NotDataError, but an empty list is still returned as Right.
        return weighGoods?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)
    }
}
