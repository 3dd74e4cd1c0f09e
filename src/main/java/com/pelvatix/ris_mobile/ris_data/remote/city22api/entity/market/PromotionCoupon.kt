/*
 * Holds one promotion coupon. Its ids, name, counts, dates and password are fixed once built,
 * while value, price, type, payID and selection can change.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * isSelect is a constructor property, so toggling it changes equals and hashCode.
 */
data class PromotionCoupon(
    val couponId: String? = null,
    val couponTemplateId: String? = null,
    val ruleEngineId: String? = null,
    val couponName: String,
    val useCount: Int,
    val remainCount: Int,
    val startTime: String? = null,
    val endTime: String? = null,
    val isAvailable: Int,
    val couponPWD: String,

    var couponValue: BigDecimal? = BigDecimal.ZERO,

    var couponPrice: BigDecimal = BigDecimal.ZERO,
    var couponType: Int,
    var payID: Long = 0,
    var isSelect: Boolean = false
)
