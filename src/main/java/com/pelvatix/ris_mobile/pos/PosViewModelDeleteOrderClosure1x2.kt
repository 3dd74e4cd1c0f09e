/*
 * Success callback for deleting an order. It hands the captured order to the caller's callback
 * first, then posts that same order to mutableOrder, and returns the message unchanged.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class PosViewModelDeleteOrderClosure1x2(
    private val callback: (OrderModel) -> Unit,
    private val order: OrderModel,
    private val viewModel: PosViewModel
) : (String)-> Any {

    override fun invoke(msg: String): Any {
        callback(order)
        viewModel.mutableOrder.value = order
        return msg
    }
}
