/*
 * Holds one order line and its order, together with the subject type and the amount that a
 * line-level subject transaction applies to that line.
 */
package com.pelvatix.ris_mobile.ris_core.service.subject.params

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import java.math.BigDecimal

class SubjectTransGoodParams(
    val orderModel: OrderModel,
    val orderDetailModel: OrderDetailModel,
    val subjectType: SubjectType,
    val amountNum: BigDecimal,
)
