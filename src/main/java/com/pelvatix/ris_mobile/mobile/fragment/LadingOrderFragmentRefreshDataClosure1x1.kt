/*
 * Callback that ignores the detail list it receives and passes the OrderModel captured at
 * construction to the fragment's updateOrder.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class LadingOrderFragmentRefreshDataClosure1x1(
    private val fragment: LadingOrderFragment,
    private val model: OrderModel
) : (List<OrderDetailModel>) -> Unit {
    override fun invoke(it: List<OrderDetailModel>) {
        fragment.updateOrder(model)
    }
}
