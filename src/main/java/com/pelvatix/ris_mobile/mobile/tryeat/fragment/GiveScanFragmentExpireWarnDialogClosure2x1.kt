/*
 * Dismissal callback for the expiry warning that only releases the scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/**
 * 试吃商品溯源码过期提示框回调：重置扫码
 */
class GiveScanFragmentExpireWarnDialogClosure2x1(private val fragment: GiveScanFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.scheduleUnlock()
    }
}
