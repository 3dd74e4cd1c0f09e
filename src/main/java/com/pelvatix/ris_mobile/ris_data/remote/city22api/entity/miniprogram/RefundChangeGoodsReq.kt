/*
 * Read-only value holder tying a refund bill and sub-bill, within a group and shop, to a list of
 * ProductInfo entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

data class RefundChangeGoodsReq(
    val groupID: Long,
    val shopID: Long,
    val refundBillNo: String,
    val subBillNo: String,
    val productInfo : List<ProductInfo>
)
