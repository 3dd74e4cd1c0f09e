/*
 * Holds the order, subject code and scan payment response for a scan-payment subject step. The
 * scan response is required, while the card info may be null.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

data class ScanPaymentSubjectParam(
        val orderModel: OrderModel,
        val subjectCode: String,
        val scanPaymentResp: ScanPaymentResp,
        val cardInfo: CardInfoResult?
)
