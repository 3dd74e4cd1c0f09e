package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Shows the expiry warning with the reported level for the captured model.
 */
internal class TryEatSearchFragmentGoodsVerifyClosure1x2(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): (Int) -> Unit {
    override fun invoke(quantity: Int) {
        fragment.expireWarnDialog.showWithDetail(quantity, model)
    }
}
