package com.pelvatix.ris_mobile.mobile.fragment

import java.math.BigDecimal

// Verifies the scanned detail with a quantity of one; every outcome releases the scan lock.
internal class HomeScanFragmentAddGoodByBarcodeClosure1x3(
    private val fragment: HomeScanFragment
) : () -> Unit {
    override fun invoke() {
        // Each of the three callbacks releases the scan lock; a new outcome added here must do the
        // same or scanning stays blocked.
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
}
