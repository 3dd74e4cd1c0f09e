/*
 * Holds the filters for an order query and wraps them into the request map the online order call
 * expects. The map's single key is "data". Every field has a default, so callers set only the
 * filters they need. The optional filters default to null.
 */
package com.pelvatix.ris_mobile.ris_core.service.query.params

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryReq

class OrderQueryParams(
    var groupId: Long = 0,
    var shopId: Long = 0,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var searchKey: String = "",
    val orderType: Int? = null,
    var deliverType: Int? = null,
    val subBillStatus: Int? = null,
    val subBillTypes: String? = null,
    val refundBillStatus: Int? = null,
    val refundMode: Int? = null,
    var forceOnLine: Boolean = true,
    var billSourceList:List<Int>? =null
){

    fun buildOnLineParams(): Map<String, OrderQueryReq> {
        // The arguments are positional and must follow OrderQueryReq's constructor order, which
        // differs from the field order here (orderType before deliverType, billSourceList before
        // refundMode). forceOnLine is not included.
        return hashMapOf("data" to OrderQueryReq(groupId,
            shopId,
            orderType,
            deliverType,
            startTime,
            endTime,
            pageNum,
            pageSize,
            searchKey,
            subBillStatus,
            subBillTypes,
            refundBillStatus,
            billSourceList,
            refundMode))
    }

}
