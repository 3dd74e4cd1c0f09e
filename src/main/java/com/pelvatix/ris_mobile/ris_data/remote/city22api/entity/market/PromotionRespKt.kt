/*
 * Classifies preferentialType codes and converts executed history promotions into selectable ones.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * 优惠编码
 */
fun getPromotionCode(promotion: ExecuteHistoryPromotion): String {
    // Type 5 returns the fixed code "3333" whatever promotion.code holds.
    return if (promotion.preferentialType == 5) "3333" else promotion.code
}

/**
 * 是否是优惠券类型
 */
fun Int.isCouponPromotion(): Boolean {
    return when (this) {
        1, 2, 3, 10, 11, 14, 15, 18 -> true
        else -> false
    }
}

/**
 * 是否是会员卡优惠券
 */
fun Int.isMemberCouponPromotion(): Boolean {
    // All four types also appear in isCouponPromotion, so these always count as coupon promotions
    // too.
    return this == 2 || this == 18 || this == 10 || this == 11
}

/**
 * 把"历史执行活动"转成"可选执行活动"
 */
fun ExecuteHistoryPromotion.transOptionalPromotion(): OptionalExecutePromotion {
    // isSelect is true, so the converted promotion starts out selected.
    return OptionalExecutePromotion(
        id = this.id,
        code = this.code,
        payID = this.payID,
        ruleEngineId = this.ruleEngineId, name = this.name, preferentialType = this.preferentialType,
        preferentialAmount = this.preferentialAmount, promotionType = this.promotionType,
        isSelect = true
    )
}
