/*
 * Cashier sales summary query for one shop and operator between bdate and edate; size defaults to
 * 20.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class QueryCashierSalesSummaryReq(
    val deviceName: String?,
    val bdate: String,
    val groupID: Long,
    val shopID: Long,
    val operatorID: String,
    val loginName: String,
    val edate: String,
    val page: Int,
    val size: Int = 20,
)
