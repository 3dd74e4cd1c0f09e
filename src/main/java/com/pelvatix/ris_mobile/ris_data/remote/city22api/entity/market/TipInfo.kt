/*
 * Describes a promotion rule by its condition, value and name, plus a less amount.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class TipInfo(
    val less: Double,
    val ruleCondition: Double,
    val ruleName: String,
    val ruleValue: Double
)
