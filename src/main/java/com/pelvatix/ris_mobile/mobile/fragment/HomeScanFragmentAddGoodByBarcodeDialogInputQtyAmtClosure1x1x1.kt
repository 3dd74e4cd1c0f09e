package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

// Verifies the detail with the quantity entered in the dialog; every outcome releases the scan lock.
internal class HomeScanFragmentAddGoodByBarcodeDialogInputQtyAmtClosure1x1x1(
    private val fragment: HomeScanFragment,
    private val model: OrderDetailModel
) : () -> Unit {
    /**
     * The quantity comes from the model filled in by the dialog, unlike a plain scan, which always
     * uses one. The good is added only on success; every outcome releases the scan lock.
     */
    override fun invoke() {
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
}
