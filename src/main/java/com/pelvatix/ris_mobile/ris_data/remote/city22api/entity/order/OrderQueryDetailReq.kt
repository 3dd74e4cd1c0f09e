/*
 * Request for one order's detail, identified by group, shop, order type and sub-bill number.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

class OrderQueryDetailReq(
    val cGroupID: Long,
    val cShopID: Long,
    val refundBillNo: String = "",
    val orderType: Int,
    val subBillNo: String
)
