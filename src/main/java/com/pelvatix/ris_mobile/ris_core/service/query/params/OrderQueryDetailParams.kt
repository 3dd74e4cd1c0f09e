/*
 * Gathers the keys for an order-detail query and packs them into an OrderQueryDetailReq under the
 * key "data".
 */
package com.pelvatix.ris_mobile.ris_core.service.query.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryDetailReq

class OrderQueryDetailParams(
    var groupId:Long = 0,
    var shopId:Long = 0,
    var orderNo: String = "",
    var  refundBillNo : String = "",
    var orderType: Int = 1,
    var  forceOnLine: Boolean = true,
) {

    /**
     * orderNo is sent as subBillNo. With the defaults, both ids are 0, the strings are empty and
     * orderType is 1.
     */
    fun buildOnLineParams(context : CoreContext): Map<String, OrderQueryDetailReq> {
        return hashMapOf("data" to OrderQueryDetailReq(cGroupID=groupId,cShopID=shopId,refundBillNo=refundBillNo,orderType=orderType,subBillNo=orderNo))
    }
}
