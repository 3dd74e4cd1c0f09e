/*
 * Inputs for IntegralExchangeSubjectUseCase: the order to extend, the subject code to look up, the
 * amount, the integral and the activity supplying promotionID.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Event
import java.math.BigDecimal

class IntegralExchangeSubjectParams(
    val orderModel: OrderModel,
    val subjectCode: String,
    val amountNum: BigDecimal,
    val integral: BigDecimal,
    val activity: Event
) {

}
