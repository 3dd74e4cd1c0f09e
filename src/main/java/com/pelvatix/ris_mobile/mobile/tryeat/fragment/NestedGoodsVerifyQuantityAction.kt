package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Shows the expiry warning with the level verification reports, for the captured detail.
 */
class NestedGoodsVerifyQuantityAction(private val fragment: GiveScanFragment,private val model: OrderDetailModel) :
    (Int) -> Unit {
    override fun invoke(quantity: Int) {
        fragment.expireWarnDialog.showWithDetail(quantity, model)
    }
}
