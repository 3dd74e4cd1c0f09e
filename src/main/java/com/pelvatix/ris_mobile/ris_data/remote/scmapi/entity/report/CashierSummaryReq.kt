/*
 * Paged request with Long dates and IDs; pageSize defaults to 20 when omitted.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class CashierSummaryReq(
    val bdate: Long,
    val cShopID: Long,
    val edate: Long,
    val groupID: Long,
    val operatorName: String,
    val pageNo: Int,
    val pageSize: Int = 20,
)
