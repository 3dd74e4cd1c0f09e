package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * 商品校验回调：修改商品数量
 */
class GiveScanFragmentGoodsVerifyClosure1x2(private val fragment: GiveScanFragment,private val model: OrderDetailModel) :
    (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // Applies the quantity chosen during verification to the detail captured at construction.
        fragment.giveAdapter.changeQuantity(quantity, model)
    }
}
