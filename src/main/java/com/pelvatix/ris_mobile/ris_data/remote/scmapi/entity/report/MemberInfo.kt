package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

/**
 *
 * @param totalNumber 总单数
 * @param totalAmount 应收总金额
 * @param payMethodList 支付详情
 * 现金报表
 */
data class MemberInfo(
    val totalNumber: Int,
    val totalAmount: BigDecimal,
    val payMethodList: List<PayMethodInfo>?
)
