/*
 * Success callback that removes a weighed good from the current order and publishes an
 * UpdateOrderEvent. It returns the message unchanged.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class PosViewModelDeleteWeighGoodClosure1x2(val viewModel: PosViewModel, val good: OrderDetailModel) : (String)-> Any {

    override fun invoke(msg: String): Any {
        val currentOrder = viewModel.currentOrder()
        // The good is matched on goodTimeStamp, and only the first match is removed. When there is
        // no match, the list is left alone, but the event below is posted anyway.
        val index = currentOrder.goodList.indexOfFirst { it.goodTimeStamp == good.goodTimeStamp }
        if (index >= 0) {
            currentOrder.goodList.removeAt(index)
        }
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())
        return msg
    }
}
