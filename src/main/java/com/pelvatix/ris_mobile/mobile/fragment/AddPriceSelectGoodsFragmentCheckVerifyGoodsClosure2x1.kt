/*
 * A no-argument function object that adds the held order detail to the fragment's cart when
 * invoked, and keeps no other state.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure2x1(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
) : () -> Unit {
    override fun invoke() {
        fragment.addToCart(model)
    }
}
