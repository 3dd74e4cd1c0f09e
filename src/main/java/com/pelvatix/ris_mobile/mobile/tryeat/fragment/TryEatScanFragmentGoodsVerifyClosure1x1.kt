/*
 * Success callback bound to one order detail: it adds the detail through prepareAndAdd first, then
 * releases the scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/** 商品校验完成回调 */
internal class TryEatScanFragmentGoodsVerifyClosure1x1(
    private val fragment: TryEatScanFragment,
    private val orderDetail: OrderDetailModel,
) : () -> Unit {
    override fun invoke() {
        fragment.prepareAndAdd(orderDetail)   // 添加到列表
        fragment.releaseScanLock()
    }
}
