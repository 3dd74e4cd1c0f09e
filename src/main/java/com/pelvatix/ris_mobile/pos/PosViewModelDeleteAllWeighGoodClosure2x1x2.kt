/*
 * Success callback that drops one weighed good from the current order and then publishes an
 * UpdateOrderEvent built from the order. It returns the message it was given.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class PosViewModelDeleteAllWeighGoodClosure2x1x2(val viewModel: PosViewModel,val good:OrderDetailModel) : (String)-> Any {

    override fun invoke(msg: String): Any {
        val currentOrder = viewModel.currentOrder()
        // The good is matched by goodTimeStamp, not by identity, and only the first match is
        // removed. If nothing matches, the index is -1 and the list stays as it is, but the event
        // is still posted.
        val index = currentOrder.goodList.indexOfFirst { it.goodTimeStamp == good.goodTimeStamp }
        if (index >= 0) {
            currentOrder.goodList.removeAt(index)
        }
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())
        return msg
    }
}
