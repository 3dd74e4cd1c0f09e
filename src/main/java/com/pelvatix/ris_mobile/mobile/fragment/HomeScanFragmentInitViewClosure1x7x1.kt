/*
 * Callback that ignores its argument and asks the view model to verify the fragment's
 * currentDetail at quantity one.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class HomeScanFragmentInitViewClosure1x7x1(private val fragment: HomeScanFragment) :
    (OrderDetailModel) -> Unit {
    override fun invoke(it: OrderDetailModel) {
        // The passed lambda reads currentDetail again when it runs, so it adds whatever detail the
        // fragment holds at that moment.
        fragment.posViewModel.orderVerify(
            fragment.currentDetail,
            BigDecimal.ONE,
            { fragment.posViewModel.addGoods(fragment.currentDetail) }
        )
    }
}
