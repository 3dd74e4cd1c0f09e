/*
 * Pairs an order with the market activity response calculated for it, passed on as one value.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp

class MarketSubjectParams(
    val orderModel: OrderModel,
    val marketActivityResp: MarketActivityResp
)
