/*
 * No-argument callback that adds the order detail fixed at construction to the fragment's order
 * via posViewModel.addGoods.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class HomeSearchFragmentInitViewClosure2x1x4x1(
    private val fragment: HomeSearchFragment,
    private val model: OrderDetailModel
) : Function0<Unit> {
    override fun invoke() {
        fragment.posViewModel.addGoods(model)
    }
}
