/*
 * Per-shop money totals at order, SKU and overall level, with nullable order and redeem result
 * lists.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class ShopCal(
    val orderPromotionMoney: Double,
    val orderResults: List<OrderResult>?,
    val promotionMoney: Double,
    val redeemResults: List<RedeemResult>?,
    val shopID: Int,
    val skuPromotionMoney: Double,
    val skuResult: SkuResult?
)
