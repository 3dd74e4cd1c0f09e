/*
 * Holds one SKU's promotion calculation result from the remote API: the matched promotion and
 * rule, the money amounts, and the gift fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * SkuResult.skuCalResults carries these, and giveList travels alongside giveCount, giveType and
 * isGive.
 */
data class SkuCalResultX(
    val promomtionMoney: Double,
    val promotionID: Long,
    val promotionName: String,
    val ruleCondition: Double,
    val ruleName: String,
    val ruleValue: Double,
    val skuID: Long,
    val giveList:List<Give>,
    val giveCount:Int,
    val giveType:Int,
    val isGive:Int,
    val totalAmount:Double,
    val joinAmount: Double
)
