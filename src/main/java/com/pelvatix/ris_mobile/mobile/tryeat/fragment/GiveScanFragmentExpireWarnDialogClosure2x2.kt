/*
 * Confirm callback for the expiry warning: it adds the given detail to the order first, then
 * releases the scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 *  试吃商品溯源码过期提示框回调：加入明细后重置扫码
 */
class GiveScanFragmentExpireWarnDialogClosure2x2(private val fragment: GiveScanFragment) :
    (OrderDetailModel) -> Unit {
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.addGoodToOrder(currentDetail)
        fragment.scheduleUnlock()
    }
}
