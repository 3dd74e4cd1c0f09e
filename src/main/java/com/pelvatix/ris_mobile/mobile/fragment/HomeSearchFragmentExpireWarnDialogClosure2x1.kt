/*
 * Callback that adds the order detail it receives to the fragment's order through
 * posViewModel.addGoods, with no verification.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class HomeSearchFragmentExpireWarnDialogClosure2x1(
    private val fragment: HomeSearchFragment
) : Function1<OrderDetailModel, Unit> {
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.posViewModel.addGoods(currentDetail)
    }
}
