/*
 * Daily sales report request; both dates default to 0 and the three filters to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class DailySalesReportReq(
    val groupID: Long,
    val shopID: Long,
    val brandID: Long,
    var bdate:Long = 0,
    var edate:Long = 0,
    var subBillType:Int? = null, // 子单类型
    var billSource:Int? = null, // 订单来源
    var deliverType:Int? = null, // 配送方式
)
