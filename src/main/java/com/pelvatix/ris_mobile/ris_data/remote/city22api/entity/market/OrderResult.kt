/*
 * Carries one order-level promotion result, combining rule values and amounts with per-SKU
 * results, give-away items and tip info.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * All nineteen properties are non-null and have no defaults, so every one must be supplied.
 */
data class OrderResult (
    val autoType: Int,
    val calType: Int,
    val promomtionMoney: Double,
    val promotionID: Long,
    val promotionName: String,
    val promotionScope: Int,
    val promotionType: Int,
    val realAmount: Double,
    val resultCode: Int,
    val ruleCondition: Double,
    val ruleName: String,
    val ruleValue: Double,
    val skuCalResults: List<SkuCalResult>,
    val giveList: List<Give>,
    val giveCount: Int,
    val giveType: Int,
    val isGive: Int,
    val tipInfo: TipInfo,
    val totalAmount: Double

)
