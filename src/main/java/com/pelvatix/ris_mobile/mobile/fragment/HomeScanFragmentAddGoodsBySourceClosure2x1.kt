/*
 * Verifies one unit of the detail against the order. Success unlocks scanning and adds the detail,
 * and cancel unlocks. Failure shows the expiry warning with the returned number and does not
 * unlock here.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class HomeScanFragmentAddGoodsBySourceClosure2x1(
    private val fragment: HomeScanFragment,
    private val detailModel: OrderDetailModel,
) : () -> Unit {
    override fun invoke() {
        fragment.posViewModel.orderVerify(
            detailModel, qty = BigDecimal.ONE,
            onSuccess = {
                fragment.postScanUnlock()
                fragment.posViewModel.addGoods(detailModel)
            },
            doFailure = { num ->
                fragment.expireWarnDialog.showWithDetail(
                    num,
                    detailModel,
                )
            },
            doCancel = { fragment.postScanUnlock() }
        )
    }
}
