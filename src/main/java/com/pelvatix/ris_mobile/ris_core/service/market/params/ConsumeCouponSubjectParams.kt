package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import java.math.BigDecimal

/**
 * 使用优惠券
 */
class ConsumeCouponSubjectParams(
    val orderModel: OrderModel,
    val couponCode: String,
    val cardInfo: CardInfoResult?,
    val couponDiscountAmt: BigDecimal?,
    val couponValueAmt: BigDecimal?,
    val subjectCode: String
)
