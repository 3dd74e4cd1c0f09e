/*
 * Success action for goods verification: it releases the scan lock, then adds the captured detail
 * to the order.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * 商品校验回调：重置扫码并加入商品明细
 */
class NestedGoodsVerifyAddAction(
    private val fragment: GiveScanFragment,
    private val model: OrderDetailModel
) :
    (() -> Unit) {
    override fun invoke() {
        fragment.scheduleUnlock()
        fragment.addGoodToOrder(model)
    }
}
