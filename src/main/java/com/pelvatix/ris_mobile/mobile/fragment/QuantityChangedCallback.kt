package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Forwards a quantity chosen during verification to the expire dialog, tied to the captured model.
 */
internal class QuantityChangedCallback(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
) : (Int?) -> Unit {
    /**
     * Lets the object be passed where a (Int?) -> Unit is expected.
     */
    override fun invoke(quantity: Int?) = onQuantityChanged(quantity)

    fun onQuantityChanged(quantity: Int?) {
        fragment.getExpireDialog().showWithDetail(quantity, model)
    }
}
