/*
 * Pairs a coupon id with its template id, both required and non-null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class PromotionCouponHistory(
    val couponId: String,
    val couponTemplateId: String
)
