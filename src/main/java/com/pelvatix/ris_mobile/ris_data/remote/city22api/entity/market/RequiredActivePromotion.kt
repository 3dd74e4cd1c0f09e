/*
 * Describes a promotion; most fields are vars, so instances can be changed after construction.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * Only id, ruleEngineId, name and preferentialType lack defaults and must be passed.
 */
data class RequiredActivePromotion(
    var id: String,
    var ruleEngineId: String,
    var name: String,
    var preferentialType: Int,
    var goods:List<PromotionGoods>? = null,
    val coupon:List<PromotionCoupon>? = null,
    var preferentialAmount: BigDecimal = BigDecimal.ZERO,
    val useCount: Int = 0,
    var code: String = "",
    val activityId: String? = null,
    val promotionType: Int? = null,
)
