/*
 * Continues despite the expiry warning by passing the detail to giveEatViewModel.addGood. Only
 * after that does it release the fragment's scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/** 商品过期警告弹窗回调：添加明细 */
internal class TryEatScanFragmentExpireWarnDialogClosure2x2(private val fragment: TryEatScanFragment) : (OrderDetailModel) -> Unit {

    override fun invoke(currentDetail: OrderDetailModel) {
        // 继续添加
        fragment.giveEatViewModel.addGood(currentDetail)
        fragment.releaseScanLock()
    }

}
