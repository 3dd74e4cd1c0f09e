/*
 * Adds the order detail it receives, not a stored one, to the fragment's cart.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class AddPriceSelectGoodsFragmentExpireWarnDialogClosure2x1(
    private val fragment: AddPriceSelectGoodsFragment,
) : (OrderDetailModel) -> Unit {
    override fun invoke(selectGood: OrderDetailModel) {
        fragment.addToCart(selectGood)
    }
}
