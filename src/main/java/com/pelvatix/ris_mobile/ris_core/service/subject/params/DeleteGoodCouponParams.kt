/*
 * Holds an order and one of its order lines, the pair that a goods coupon deletion acts on.
 */
package com.pelvatix.ris_mobile.ris_core.service.subject.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class DeleteGoodCouponParams(
    val orderModel: OrderModel,
    val orderDetailModel: OrderDetailModel
)
