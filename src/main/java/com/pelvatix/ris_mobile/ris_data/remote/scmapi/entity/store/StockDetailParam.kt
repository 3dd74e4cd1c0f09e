/*
 * Pairs a goods and product id with a fractional Double quantity.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class StockDetailParam(
    val goodsID: Long,
    val productID: Long,
    val quantity: Double
)
