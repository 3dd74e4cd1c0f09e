/*
 * Callback for a blacklist hit: the warning dialog gates the scan, and only its next continuation
 * verifies the order and, on success, calls addGoods.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import java.math.BigDecimal

// Shows the blacklist warning; proceeding verifies the scanned detail with a quantity of one.
internal class HomeScanFragmentAddGoodByBarcodeClosure1x4(
    private val fragment: HomeScanFragment
) : (Int, List<GoodsBlacklist>) -> Unit {
    /**
     * hitSize goes unchanged to the dialog as warnType.
     */
    override fun invoke(hitSize: Int, hitList: List<GoodsBlacklist>) {
        // currentDetail is read again inside next, so verification uses the detail that is current
        // when the user proceeds, not when the warning opened.
        fragment.blacklistWarnDialog.showWarning(
            warnType = hitSize,
            detail = fragment.currentDetail,
            blacklist = hitList,
            next = {
                fragment.posViewModel.orderVerify(
                    goods = fragment.currentDetail,
                    qty = BigDecimal.ONE,
                    onSuccess = {
                        fragment.posViewModel.addGoods(fragment.currentDetail)
                        fragment.postScanUnlock()
                    },
                    doFailure = { fragment.postScanUnlock() },
                    doCancel = { fragment.postScanUnlock() }
                )
            }
        )
    }
}
