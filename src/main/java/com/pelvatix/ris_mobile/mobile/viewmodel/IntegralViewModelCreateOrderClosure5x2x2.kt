/*
 * Handles the order creation result. A failure goes to the view model's handleFailure. On success
 * the returned string is ignored, and the order model captured at construction is passed to
 * onSuccess.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class IntegralViewModelCreateOrderClosure5x2x2(
    private val model: IntegralViewModel,
    private val onSuccess: (OrderModel) -> Unit,
    private val orderModel: OrderModel,
) : (Either<Failure, String>) -> Unit {
    override fun invoke(result: Either<Failure, String>) {
        handleOrderResult(result)
    }

    private fun handleOrderResult(result: Either<Failure, String>) {
        result.fold(
            model::handleFailure,
            { onSuccess(orderModel) },
        )
    }
}
