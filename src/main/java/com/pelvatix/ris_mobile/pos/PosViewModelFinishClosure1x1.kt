/*
 * Saves the current order as SETTLED and continues with FinishRefreshCallback once the save
 * reports back.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus

class PosViewModelFinishClosure1x1(private val model: PosViewModel) : () -> Unit {
    override fun invoke() {
        model.saveOrder(OrderStatus.SETTLED, FinishRefreshCallback(model))
    }
}
