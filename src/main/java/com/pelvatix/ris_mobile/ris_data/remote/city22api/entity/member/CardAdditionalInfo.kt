/*
 * Holds consumption count and totals, point totals, saved money and last transaction time, all
 * typed as String rather than numbers.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class CardAdditionalInfo(
    val consumptionCount: String,
    val consumptionTotal: String,
    val lastTransTime: String,
    val pointDeductTotal: String,
    val pointGetTotal: String,
    val saveMoneyTotal: String
)
