/*
 * Pairs a required item id with a purchase count; the count is a Double, so it can hold fractions.
 */
package com.pelvatix.supplychain.base.model.mall

data class ProductInfo(
        val id: Long,//单品id
        val productNum: Double//购买数
)
