/*
 * Holds one give-away line whose quantity may arrive in either of two nullable fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

data class Give(
    val giveTargetName: String,
    val giveTargetID: Long,
    val price: Double,
    val productCode: String,
    val saleUnit: String,
    val skuContent: String,
    val goodsQty: BigDecimal?,
    val giveCount: BigDecimal?,
) {
    fun goodsQty(): BigDecimal {
        // Tries goodsQty, then giveCount, then zero; for example, goodsQty null and giveCount 2
        // gives 2.
        return this.goodsQty ?: this.giveCount ?: BigDecimal.ZERO
    }
}
