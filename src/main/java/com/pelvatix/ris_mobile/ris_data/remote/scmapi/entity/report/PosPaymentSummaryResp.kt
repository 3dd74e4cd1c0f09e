/*
 * Holds one page of POS payment summary rows with counts for the page and the whole result.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class PosPaymentSummaryResp(
    val dataSource: List<TotalPosPaymentSummary>,
    val pageSum: Int,
    val sum: Int,
    val totalSize: Int
)
