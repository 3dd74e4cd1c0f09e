/*
 * Pairs a SKU identifier with its promotion price within a RedeemResult.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class RedeemSku(
    val promotionPrice: Double,
    val skuID: Long
)
