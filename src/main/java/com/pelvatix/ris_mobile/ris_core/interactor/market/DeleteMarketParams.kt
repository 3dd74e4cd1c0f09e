package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

/**
 * 参数
 * @param orderModel 订单
 * @param vipPrice 是否使用会员价
 */
data class DeleteMarketParams(
    val orderModel: OrderModel,
    val vipPrice: Boolean
)
