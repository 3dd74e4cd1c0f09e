/*
 * Pairs a list of POS payment summaries with a total price held as text.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class TotalPosPaymentSummary(
    val normalList: List<PosPaymentSummary>,
    val totalPrice: String
)
