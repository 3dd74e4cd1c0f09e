/*
 * A no-argument callback passed to orderVerify that adds the held order detail to the fragment's
 * cart.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class AddToCartCallback(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
) : () -> Unit {
    override fun invoke() {
        fragment.addToCart(model)
    }
}
