/*
 * Pairs a product id with its shelf-life day count, which may be null.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

data class GuaranteeDay(
    val productID: Long, // 产品id
    val GuaranteeDay: String? // 保质期天数
)
