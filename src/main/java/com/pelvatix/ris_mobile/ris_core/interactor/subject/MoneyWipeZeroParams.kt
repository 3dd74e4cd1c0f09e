/*
 * Input for MoneyWipeZeroUseCase: the order and the subject group to check.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

data class MoneyWipeZeroParams(
    val orderModel: OrderModel,
    val subjectGroup: String
)
