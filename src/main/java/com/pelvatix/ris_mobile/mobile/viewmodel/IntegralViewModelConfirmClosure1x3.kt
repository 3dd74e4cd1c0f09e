/*
 * Handles the result of confirming a points exchange for an order. On failure it passes the error
 * to onFailure and then deletes the order's details through the view model. On success it marks
 * the order settled and uploads it. Only inside the upload callback does it print the exchange
 * slip, call onDone and then clear the view model.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralExchangeReq

class IntegralViewModelConfirmClosure1x3(
    private val onFailure: (Failure) -> Unit,
    private val model: IntegralViewModel,
    private val orderModel: OrderModel,
    private val req: IntegralExchangeReq,
    private val onDone: () -> Unit,
) : (Either<Failure, Any>) -> Unit {
    override fun invoke(result: Either<Failure, Any>) {
        handleConfirmResult(result)
    }

    /** 根据结果分发成功/失败 */
    private fun handleConfirmResult(result: Either<Failure, Any>) {
        result.fold(
            {
                onFailure(it)
                model.deleteOrderDetailsUseCase.invoke(orderModel)
            },
            {
                // The status is set before uploadOrder is called, so the uploaded order carries
                // SETTLED.
                orderModel.orderStatus = OrderStatus.SETTLED
                model.uploadOrder(orderModel) {
                    model.printPointExchangeSlip(orderModel, req.member)
                    onDone()
                    model.clear()
                }
            },
        )
    }
}
