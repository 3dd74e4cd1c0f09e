/*
 * Groups a promotion's rule, amounts and result code with the SKUs it redeems at promotion prices.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * skuCalResults holds untyped elements, so callers must cast them.
 */
data class RedeemResult(
    val autoType: Int,
    val calType: Int,
    val promomtionMoney: Int,
    val promotionID: Int,
    val promotionName: String,
    val promotionScope: Int,
    val promotionType: Int,
    val redeemSkus: List<RedeemSku>,
    val resultCode: Int,
    val ruleCondition: Double,
    val ruleName: String,
    val ruleValue: Double,
    val skuCalResults: List<Any>,
    val totalAmount: Double
)
