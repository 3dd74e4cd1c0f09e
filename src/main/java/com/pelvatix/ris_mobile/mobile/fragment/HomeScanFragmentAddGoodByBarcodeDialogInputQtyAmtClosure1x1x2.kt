/*
 * Callback for a blacklist hit on a detail whose quantity was entered in the dialog: the warning
 * dialog gates the scan, and its next continuation verifies the order and, on success, calls
 * addGood.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist

// Shows the blacklist warning; proceeding verifies the detail with the quantity entered in the dialog.
internal class HomeScanFragmentAddGoodByBarcodeDialogInputQtyAmtClosure1x1x2(
    private val fragment: HomeScanFragment,
    private val model: OrderDetailModel
) : (Int, List<GoodsBlacklist>) -> Unit {
    /**
     * hitSize goes unchanged to the dialog as warnType.
     */
    override fun invoke(hitSize: Int, hitList: List<GoodsBlacklist>) {
        // Unlike the scanned-detail path, model is fixed at construction, so the warning and the
        // verification use the same object, while goodsQty is read only when next runs.
        fragment.blacklistWarnDialog.showWarning(
            warnType = hitSize,
            detail = model,
            blacklist = hitList,
            next = {
                fragment.posViewModel.orderVerify(
                    goods = model,
                    qty = model.goodsQty,
                    onSuccess = {
                        fragment.posViewModel.addGood(model)
                        fragment.postScanUnlock()
                    },
                    doFailure = { fragment.postScanUnlock() },
                    doCancel = { fragment.postScanUnlock() }
                )
            }
        )
    }
}
