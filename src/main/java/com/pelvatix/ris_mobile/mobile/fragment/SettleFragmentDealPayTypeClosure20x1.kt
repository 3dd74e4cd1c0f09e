/*
 * Opens a scan dialog with scan type 3, and its result is passed through ScanResultCallback into
 * the fragment's virtual card query.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.scan.NewScanDialog

internal class SettleFragmentDealPayTypeClosure20x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        val dialog = NewScanDialog(fragment.requireContext(), scanType = 3, queryCallback = ScanResultCallback(fragment))
        dialog.show()
    }
}
