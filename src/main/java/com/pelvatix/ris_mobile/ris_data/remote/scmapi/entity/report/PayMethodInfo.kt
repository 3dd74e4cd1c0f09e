package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

/**
 *
 * @param paySubjectCode 类型
 * @param paySubjectName 名称
 * @param price 收入合计
 * 现金报表
 */
data class PayMethodInfo(
    val paySubjectCode: String,
    val paySubjectName: String,
    val price: BigDecimal
)
