package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

/**
 * 检查支付结果
 */
data class CheckPaymentResultReq(
    var orderKey: String, // 单据单号
    var orderPayKey: String, // 支付单号
    var sellerCode: String// 商家编码
)
