/*
 * Holds one pay-order request as an immutable value, and none of its fields can be null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

/**
 * Being a data class, it compares and hashes by all sixteen fields and offers copy() for changed
 * variants.
 */
data class PayOrderReq(
    val action: Int,
    val actionBy: String,
    val actionTime: Long,
    val cGroupID: Long,
    val cGroupName: String,
    val cShopID: Long,
    val cShopName: String,
    val createBy: String,
    val createTime: Long,
    val payBusinessNo: String,
    val payOrderNo: String,
    val payStatus: Int,
    val paySubjectCode: String,
    val paySubjectName:String,
    val price: Double,
    val subBillNo: String
)
