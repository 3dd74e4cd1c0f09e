/*
 * Callback for the blacklist warning dialog; it only releases the fragment's scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/** 黑名单警告弹窗回调 */
internal class TryEatScanFragmentBlacklistWarnDialogClosure2x1(
    private val fragment: TryEatScanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.releaseScanLock()
    }
}
