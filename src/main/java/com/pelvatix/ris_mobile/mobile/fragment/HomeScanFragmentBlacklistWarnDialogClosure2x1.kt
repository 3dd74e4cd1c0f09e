/*
 * Callback whose only action is calling postScanUnlock on the fragment.
 */
package com.pelvatix.ris_mobile.mobile.fragment

class HomeScanFragmentBlacklistWarnDialogClosure2x1(private val fragment: HomeScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.postScanUnlock()
    }
}
