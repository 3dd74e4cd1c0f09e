/*
 * Callback with no arguments that adds the captured order detail to the shared POS view model's
 * goods.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class OrderPayFragmentInitViewClosure2x2x1x1(
    private val fragment: OrderPayFragment,
    private val detail:OrderDetailModel
) : ()->Unit {
    override fun invoke() {
        fragment.posViewModel.addGoods(detail)
    }
}
