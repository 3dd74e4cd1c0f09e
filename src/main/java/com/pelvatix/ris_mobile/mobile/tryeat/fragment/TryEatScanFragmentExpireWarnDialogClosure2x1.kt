/*
 * Callback for the expiry warning dialog; it only releases the fragment's scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/** 商品过期警告弹窗回调 */
internal class TryEatScanFragmentExpireWarnDialogClosure2x1(private val fragment: TryEatScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.releaseScanLock()
    }
}
