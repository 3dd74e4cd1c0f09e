/*
 * Dialog callback that only releases the scan lock so that scanning can resume.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/**
 * 试吃商品溯源码黑名单警告框回调：重置扫码
 */
class GiveScanFragmentBlacklistWarnDialogClosure2x1(private val fragment: GiveScanFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.scheduleUnlock()
    }
}
