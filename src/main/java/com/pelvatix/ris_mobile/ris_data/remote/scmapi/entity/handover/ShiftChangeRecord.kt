/*
 * Holds one shift handover record as an immutable value, with no logic of its own: amounts as
 * BigDecimal, times as Long, and the offgoing and oncoming person fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

import java.math.BigDecimal

/**
 * Every property is read-only and non-null, so copy() is the way to derive a changed record. The
 * generated equals uses BigDecimal.equals, which also compares scale, so records holding 5.0 and
 * 5.00 are unequal.
 */
data class ShiftChangeRecord(
    val action: Int,
    val actionBy: String,
    val actionTime: Long,
    val actualAmt: BigDecimal,
    val cashPayAmt: BigDecimal,
    val cashRealAmt: BigDecimal,
    val cashRealCheckAmt: BigDecimal,
    val cashRefundAmt: BigDecimal,
    val createBy: String,
    val createTime: Long,
    val deviceID: String,
    val differenceAmt: BigDecimal,
    val discountAmt: BigDecimal,
    val groupID: Int,
    val id: Int,
    val offgoPersion: String,
    val offgoPersionID: String,
    val oncomePersion: String,
    val oncomePersionID: String,
    val pettycash: BigDecimal,
    val realTotalAmt: BigDecimal,
    val refundTotalAmt: BigDecimal,
    val remark: String,
    val shopID: String,
    val sys_delete: Boolean,
    val memberStoredAmt: BigDecimal,
    val startTime: Long,
    val endTime: Long,
    val memberStoredTotalAmt: BigDecimal
)
