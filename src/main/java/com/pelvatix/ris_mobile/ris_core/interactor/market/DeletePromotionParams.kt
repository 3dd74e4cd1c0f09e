package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

/**
 * 参数
 * @param orderModel 订单实体
 * @param activeHistoryList 活动历史记录
 */
data class DeletePromotionParams(
    val orderModel: OrderModel,
    val activeHistoryList: MutableList<ExecuteHistoryPromotion>
)
