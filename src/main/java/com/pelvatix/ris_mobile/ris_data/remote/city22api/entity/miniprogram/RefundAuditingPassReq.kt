/*
 * Read-only value holder carrying group and shop IDs, a refund bill number and type, a delivery
 * type and a reviewer; as a data class it compares by these values.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

data class RefundAuditingPassReq(
    val deliverType: Int,
    val groupID: Long,
    val shopID: Long,
    val refundBillNo: String,
    val refundBillType: Int,
    val reviewer: String
)
