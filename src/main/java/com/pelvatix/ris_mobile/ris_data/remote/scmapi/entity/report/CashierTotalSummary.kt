package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *收银员员汇总合计
 */
data class CashierTotalSummary(
    val countPaid: String,//合计优惠
    val countQTY: String,//总数量
    val disAmount: String,// 实收金额
    val num: Double//单数
)
