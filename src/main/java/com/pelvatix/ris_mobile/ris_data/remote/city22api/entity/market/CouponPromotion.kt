/*
 * Holds a business number, a send count and two promotion IDs, all required.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class CouponPromotion(

    val businessNo: String,

    val promotionID: Long,

    val sendCount: Int,

    val sendPromotionID: Long
)
