/*
 * Holds a food's count, id, name and price, with the price kept as text.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class PromotionFoodInfo(
    val count: Int,
    val foodID: String,
    val foodName: String,
    val price: String
)
