/*
 * Paged order-list query bounded by group, shop and a creation-time range; the nullable filters
 * accept null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

class OrderQueryReq(
    val cGroupID: Long,
    val cShopID: Long,
    val orderType: Int?,
    val deliverType: Int?,
    val subBillCreateTimeStart: Long,
    val subBillCreateTimeEnd: Long,
    val pageNum: Int,
    val pageSize: Int,
    val searchKey: String,
    val subBillStatus: Int?,
    val subBillTypes: String?,
    val refundBillStatus: Int?,
    val billSourceList: List<Int>?,
    val refundMode: Int?,
)
