/*
 * Predicate that accepts an order detail only when its isOpenScore equals 1.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

internal object OrderModelConsumptionPointAmountClosure : (OrderDetailModel) -> Boolean {
    override fun invoke(it: OrderDetailModel): Boolean {
        return it.isOpenScore == 1
    }
}
