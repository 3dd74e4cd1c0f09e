/*
 * Mutable SKU line with quantity, price, total and a nullable promotionID defaulting to 0L.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class SkuInfo(
    var buyNum: Double,
    var price: Double,
    var promotionID: Long? = 0L,
    var skuID: Long,
    var totalAmount: Double
)
