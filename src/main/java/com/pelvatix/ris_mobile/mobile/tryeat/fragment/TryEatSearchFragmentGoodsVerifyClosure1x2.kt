package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Passes the chosen quantity for the captured model on to the quantity helper.
 */
internal class TryEatSearchFragmentGoodsVerifyClosure1x2(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): (Int) -> Unit {
    override fun invoke(quantity: Int) {
        fragment.quantityHelper.setQuantity(quantity, model)
    }
}
