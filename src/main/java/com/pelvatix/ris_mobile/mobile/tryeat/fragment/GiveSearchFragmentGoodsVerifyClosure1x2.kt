package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Updates the quantity at the given index using the detail captured when this was created.
 */
internal class GiveSearchFragmentGoodsVerifyClosure1x2(
    private val fragment: GiveSearchFragment,
    private val orderDetail: OrderDetailModel
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.giveEatViewModel.updateQuantity(it, orderDetail)
    }
}
