/*
 * Page of CashierSummary rows with untyped columns, totalSize and a summed total.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class CashierSummaryResp(
    val columns: List<Any>,
    val dataSource: List<CashierSummary>,
    val totalSize: Int,
    val sum: CashierTotalSummary
)
