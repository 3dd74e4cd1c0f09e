/*
 * One page of DataSource rows, plus the pageSum value.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class QueryCashierSalesSummaryResp(
    val dataSource: List<DataSource>,
    val pageSum: Int,
)
