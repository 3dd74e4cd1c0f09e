package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Passes the verified quantity to the adapter for the captured detail.
 */
class NestedGoodsVerifyQuantityAction(private val fragment: GiveScanFragment,private val model: OrderDetailModel) :
    (Int) -> Unit {
    override fun invoke(quantity: Int) {
        fragment.giveAdapter.changeQuantity(quantity, model)
    }
}
