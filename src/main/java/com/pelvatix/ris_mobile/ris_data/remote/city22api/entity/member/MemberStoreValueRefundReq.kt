/*
 * Carries a stored-value refund request; every field has a default, so callers can set only the
 * fields they need.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * The three refund amounts are strings that default to "0".
 */
data class MemberStoreValueRefundReq(
    val cardNO: String = "",
    val cardID: String = "",
    val groupID: Long = 0L,
    val posOrderNo: String = "",
    val groupName: String = "",
    val cardTypeID: String = "",
    val shopID: Long = 0L,
    val shopName:String ="",
    val refundMoneyAmount: String = "0",
    val refundGiveAmount: String = "0",
    val refundPointAmount: String = "0",
    val operator: String = "",
    val transWay: Int = 1,
    val optionType: Int =0
)
