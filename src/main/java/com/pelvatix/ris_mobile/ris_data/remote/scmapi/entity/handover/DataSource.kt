/*
 * Cashier sales totals in yuan, with one PayChannel breakdown per payment subject.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class DataSource(
    val sOrderDiscountAmount: Double, //订单打折合计金额（元）
    val sAmountPaid: Double, //应收实收合计
    val sTotalAmount: Double, //合计金额（元）
    val sMemberStored: Double, //储值合计(元)
    val sWipeZeroAmt: Double, //抹零合计(元)
    val payChannelList: List<PayChannel>
)
