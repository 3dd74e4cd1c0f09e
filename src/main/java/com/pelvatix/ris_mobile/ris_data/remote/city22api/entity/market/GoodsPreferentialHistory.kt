/*
 * Records one discount applied to goods: its amount, type, use count and any linked coupons.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * Only code is a var, so it can be set after the object is built; activityId and coupon are
 * optional.
 */
data class GoodsPreferentialHistory(
    val id: String,
    val ruleEngineId: String,
    val preferentialAmount: BigDecimal,
    val name: String,
    val preferentialType: Int,
    val useCount: Int,
    var code: String = "",
    val activityId: String? = null,
    val coupon: List<PromotionCoupon>? = null,
)
