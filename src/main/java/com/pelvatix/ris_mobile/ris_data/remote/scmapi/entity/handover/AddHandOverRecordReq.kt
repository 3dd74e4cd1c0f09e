/*
 * Holds one shift handover for a group and shop as an immutable-by-default data class: the
 * outgoing and incoming person, cash, refund and discount totals, and the time span covered.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

/**
 * All amounts except memberStoredTotalAmt may be null. If not passed, startTime becomes 0 and
 * catalog and state become 1. Only workDate is a var, so it can change after construction, and
 * equals and hashCode then reflect the new value.
 */
data class AddHandOverRecordReq(
       val groupID: Long,
        val shopID: Long,
        val deviceCode: String? ,
        val offgoPersion: String,
        val offgoPersionID: String,
        val oncomePersion: String,
        val oncomePersionID: String,
        val actualAmt : Double? ,
        val cashPayAmt : Double? ,
        val cashRealAmt : Double? ,
        val cashRealCheckAmt : Double? ,
        val cashRefundAmt : Double? ,
        val differenceAmt : Double? ,
        val discountAmt : Double? ,
        val pettycash: Double? ,
        val realTotalAmt: Double? ,
        val refundTotalAmt : Double? ,
        val memberStoredAmt: Double?,
        val wipeZeroAmt: Double?,
        val startTime: Long? = 0,
        val endTime: Long,
        val memberStoredTotalAmt: Double,
        var workDate: String? = "",
        val catalog: Int? = 1,
        val state: Int?=1
        )
