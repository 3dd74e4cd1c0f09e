/*
 * Daily cashier report request scoped by group, shop and brand IDs, with optional filters.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class DailyClientCashierReq(
    val groupID: Long,
    val shopID: Long,
    val brandID: Long,

    var bdate:Long? = null,
    var edate:Long? = null,

    var btime:Long? = null,
    var etime:Long? = null,

    var billSourceList: List<String>? = null,
    var subBillTypeList:List<String>? = null,
)
