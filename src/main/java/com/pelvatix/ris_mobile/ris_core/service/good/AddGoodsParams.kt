/*
 * Bundles an order with one of its detail lines; executeCombinationDiscount defaults to false.
 */
package com.pelvatix.ris_mobile.ris_core.service.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class AddGoodsParams(val orderModel: OrderModel, val orderDetailModel: OrderDetailModel, val executeCombinationDiscount: Boolean = false)
