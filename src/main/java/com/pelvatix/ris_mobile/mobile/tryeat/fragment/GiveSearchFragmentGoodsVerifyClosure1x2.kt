package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Shows the expiry warning with the given level for the detail captured when this was created.
 */
internal class GiveSearchFragmentGoodsVerifyClosure1x2(
    private val fragment: GiveSearchFragment,
    private val orderDetail: OrderDetailModel
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.expireWarnDialog.showWithDetail(it, orderDetail)
    }
}
