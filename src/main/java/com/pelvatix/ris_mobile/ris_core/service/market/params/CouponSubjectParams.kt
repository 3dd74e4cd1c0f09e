/*
 * Pairs a use-coupon response with the order it was applied to, so both are passed on as one
 * value.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp

class CouponSubjectParams(
    val useCouponResp: UseCouponResp,
    val orderModel: OrderModel
)
