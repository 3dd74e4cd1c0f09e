/*
 * Callback run after source codes are verified in the scan-payment flow. It ignores the result
 * string and posts an UpdateOrderEvent for the order it was built with.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

internal class SubjectUpdateHandler(
    private val viewModel: PosViewModel,
    private val order: OrderModel,
) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(order)
    }
}
