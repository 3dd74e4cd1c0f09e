/*
 * Builds order detail lines for promotion goods by looking up each promotion's unitId in the local
 * POS goods table. It post-processes the matches with GoodsUtil.dealData, converts each one to an
 * OrderDetailModel and copies the promotion quantity and price onto it.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class QueryGoodsInfoUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<List<OrderDetailModel>, List<PromotionGoods>>(service, scope){
    override suspend fun run(params: List<PromotionGoods>): Either<Failure, List<OrderDetailModel>> {
        val ids = params.map {
           it.unitId
        }.toTypedArray()
        // The map is keyed by unitId, so if two promotions share a unitId, the later one wins.
        val promotionGoodsMap = params.map { Pair(it.unitId, it) }.toMap()
        val localGoodsInfoList =
            service.localDataStore.goodSearchPosDao.queryGoodsByIds(ids)?.map { it.transformGoodModel() } ?: emptyList()
        GoodsUtil.dealData(service, localGoodsInfoList)
        // The output follows the local query result, so any id with no local row produces no line.
        val orderDetailModelList = localGoodsInfoList.map { goodModel ->
            val orderDetailModel = goodModel.goodTransform()
            // Matching compares the converted model's goodsID with the promotion's unitId. A line
            // with no match keeps whatever goodTransform set.
            promotionGoodsMap[orderDetailModel.goodsID]?.let {
                orderDetailModel.apply {
                    // A missing promotion quantity or price is stored as zero instead of null.
                    promotionNum = it.promotionNum ?: BigDecimal.ZERO
                    promotionPrice = it.promotionPrice?: BigDecimal.ZERO
                }
            }
            return@map orderDetailModel
        }

        return  Either.Right(orderDetailModelList)
    }
}
