/*
 * Pairs a SKU ID with its join amount as a Double.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class SkuCalResult(
    val joinAmount: Double,
    val skuID: Long
)
