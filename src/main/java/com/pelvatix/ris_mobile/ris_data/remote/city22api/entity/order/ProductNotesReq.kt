/*
 * Carries one product's code, name, count, price and total, with no defaults.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class ProductNotesReq(
    var productCode: String,
    var productName: String,
    var productNum: Int,
    var productPrice: Double,
    var totalAmount: Double,
)
