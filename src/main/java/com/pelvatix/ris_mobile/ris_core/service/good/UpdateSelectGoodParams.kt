/*
 * Bundles an order model with a flag, off by default, that asks for combination-goods discount
 * calculation.
 */
package com.pelvatix.ris_mobile.ris_core.service.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

data class UpdateSelectGoodParams(
    val orderModel: OrderModel, // 订单模型
    var executeCombinationDiscount: Boolean = false // 是否执行组合商品折扣计算
)
