/*
 * Callback that calls postScanUnlock first, then passes the order detail it receives to the view
 * model's addGoods.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class HomeScanFragmentExpireWarnDialogClosure2x2(private val fragment: HomeScanFragment) :
    (OrderDetailModel) -> Unit {
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.postScanUnlock()
        fragment.posViewModel.addGoods(currentDetail)
    }
}
