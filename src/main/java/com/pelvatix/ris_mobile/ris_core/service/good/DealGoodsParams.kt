/*
 * Pairs one OrderModel with a list of OrderDetailModel lines in one parameter object.
 */
package com.pelvatix.ris_mobile.ris_core.service.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class DealGoodsParams(val orderModel: OrderModel, val list: List<OrderDetailModel>)
