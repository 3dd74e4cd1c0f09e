package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *
 * @param deviceName 机器
 * @param operatorID 营业员编码
 * @param operatorName 营业员
 * @param paySubjectCode 收款类型编码
 * @param paySubjectName 收款类型
 * @param sPrice 金额
 * @param subBillDate 制单时间
 * 支付方式统计
 */
data class PosPaymentSummary(
    val deviceName: String,
    val operatorID: String,
    val operatorName: String,
    val paySubjectCode: String,
    val paySubjectName: String,
    val sPrice: String,
    val subBillDate: String
)
