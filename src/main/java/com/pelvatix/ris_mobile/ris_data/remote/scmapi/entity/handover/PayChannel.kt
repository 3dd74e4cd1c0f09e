/*
 * Amounts for one payment subject, with refunds and stored-value top-ups kept separate.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class PayChannel(
    val channelRefundAmount: Double, //渠道退款金额
    val paySubjectCode: String,
    val paySubjectName: String,
    val memberStored: Double, //储值充值金额
    val price: Double
)
