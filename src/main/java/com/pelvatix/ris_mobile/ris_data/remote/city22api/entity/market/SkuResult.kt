/*
 * Wraps a promotion calculation reply, and skuCalResults may be null, so callers must check it
 * first.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class SkuResult(
    val calType: Int,
    val promomtionMoney: Double,
    val promotionScope: Int,
    val resultCode: Int,
    val skuCalResults: List<SkuCalResultX>?
)
