package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * 商品校验回调：显示临期提示
 */
class GiveScanFragmentGoodsVerifyClosure1x2(private val fragment: GiveScanFragment,private val model: OrderDetailModel) :
    (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // Shows the expiry warning with the reported level for the detail captured at construction.
        fragment.expireWarnDialog.showWithDetail(quantity, model)
    }
}
