/*
 * Holds one member store-value request as a data class, so two requests with equal field values
 * compare equal.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Only the ID, name, amount, transWay and clientIP fields must be passed; the order numbers and
 * saveMoneySetID default to null and both return amounts to zero.
 */
data class MemberStoreValueReq(
    val cardID: String,
    val groupID: Long,
    val linkOrderNo: String? = null,
    val posOrderNo: String? = null,
    val saveMoneySetID: String? = null,
    val shopID: Long,
    val operator: String,
    val shopName: String,
    val sourceType: Int = 12,
    val subjectCode: String,
    val subjectName: String,
    val transAmount: Double,
    val transRemark: String? = "",
    val transReturnMoneyAmount: Double = 0.0,
    val transReturnPointAmount: Double = 0.0,
    val transType: Int = 20,
    val transWay: Int,
    val clientIP: String
)
