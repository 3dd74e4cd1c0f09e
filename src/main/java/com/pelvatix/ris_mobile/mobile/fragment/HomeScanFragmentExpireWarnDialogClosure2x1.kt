/*
 * Callback that does nothing except call postScanUnlock on the fragment.
 */
package com.pelvatix.ris_mobile.mobile.fragment

class HomeScanFragmentExpireWarnDialogClosure2x1(private val fragment: HomeScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.postScanUnlock()
    }
}
