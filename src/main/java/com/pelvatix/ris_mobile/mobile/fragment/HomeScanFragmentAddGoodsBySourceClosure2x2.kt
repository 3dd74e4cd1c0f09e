/*
 * Shows the blacklist warning for the given type and matched entries first. Only from that
 * dialog's callback is the detail verified for one unit, with the same outcomes as
 * HomeScanFragmentAddGoodsBySourceClosure2x1: it adds the detail and unlocks on success, shows the
 * expiry warning on failure and unlocks on cancel.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import java.math.BigDecimal

internal class HomeScanFragmentAddGoodsBySourceClosure2x2(
    private val fragment: HomeScanFragment,
    private val detailModel: OrderDetailModel,
) : (Int, List<GoodsBlacklist>) -> Unit {
    override fun invoke(type: Int, list: List<GoodsBlacklist>) {
        fragment.blacklistWarnDialog.showWarning(type, detailModel, list) {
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
}
