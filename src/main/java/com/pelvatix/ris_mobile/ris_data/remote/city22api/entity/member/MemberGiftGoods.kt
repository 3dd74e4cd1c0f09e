/*
 * Immutable per-goods record of category, quantity, unit, price and amount fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Only distributionPrice and preferentialAmount are nullable and default to null, so callers may
 * omit them.
 */
data class MemberGiftGoods(
    val categoryId: Long,
    val categoryPath: String,
    val count: Double,
    val distributionPrice: Double? = null,
    val goodsId: Long,
    val paidInAmount: Double,
    val preferentialAmount: Double? = null,
    val price: Double,
    val receivableAmount: Double,
    val totalAmount: Double,
    val unitId: Long,
    val vipPrice: Double
)
