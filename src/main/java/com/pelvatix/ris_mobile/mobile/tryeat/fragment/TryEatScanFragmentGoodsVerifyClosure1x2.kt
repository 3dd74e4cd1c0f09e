/*
 * Takes a valid quantity and shows the fragment's expiry warning dialog with that quantity and the
 * bound order detail. invoke only forwards to updateQuantity, and the scan lock stays held here.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/** 商品校验回调：更新过期弹窗数量 */
internal class TryEatScanFragmentGoodsVerifyClosure1x2(
    private val fragment: TryEatScanFragment,
    private val orderDetail: OrderDetailModel,
) : (Int) -> Unit {

    fun updateQuantity(validQuantity: Int) {
        fragment.expireWarnDialog.showWithDetail(validQuantity, orderDetail)
    }

    override fun invoke(validQuantity: Int) {
        updateQuantity(validQuantity)
    }
}
