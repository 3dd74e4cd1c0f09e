package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

/**
 *
 * @param paySubjectCode 类型
 * @param paySubjectName 名称
 * @param price 应收
 * @param totalAmount 总单数
 * 储值支付详情
 */
data class JoinReceivedDetail(
    val paySubjectCode: String,
    val paySubjectName: String,
    val price: BigDecimal,
    val totalAmount: Int
)
