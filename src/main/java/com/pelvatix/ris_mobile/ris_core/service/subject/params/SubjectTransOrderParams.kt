/*
 * Holds an order, a subject code and an amount for an order-level subject transaction. The scan
 * response, card info, integral and change amount are optional and default to null or zero.
 */
package com.pelvatix.ris_mobile.ris_core.service.subject.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import java.math.BigDecimal

class SubjectTransOrderParams(
    val orderModel: OrderModel,    // 订单模型
    val subjectCode: String,
    val amountNum: BigDecimal, // 金额
    val scanPaymentResp: ScanPaymentResp? = null, // 扫码返回数据，可为空
    val integral: BigDecimal? = BigDecimal.ZERO,  // 业务积分，默认0
    val cardInfo: CardInfoResult? = null,
    val changeAmt: BigDecimal = BigDecimal.ZERO
)
