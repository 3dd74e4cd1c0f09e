/*
 * Pairs a deduction money amount with a give-balance payment, both kept as unparsed strings.
 */
package com.pelvatix.ris_data.remote.city22api.entity.member

data class TransDetail(
    val deductionMoneyAmount: String,
    val giveBalancePay: String
)
