/*
 * Read-only value holder naming a refund bill and sub-bill by group and shop, with the reviewer
 * and rejection reason as text.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

data class RefundAuditingRejectReq(
    val groupID: Long,
    val shopID: Long,
    val refundBillNo: String,
    val reviewer: String,
    val subBillNo: String,
    val rejectionReason: String
)
