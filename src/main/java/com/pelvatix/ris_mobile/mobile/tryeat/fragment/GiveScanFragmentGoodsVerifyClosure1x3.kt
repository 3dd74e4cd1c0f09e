/*
 * Verification callback that only releases the scan lock and adds nothing.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/**
 * 商品校验回调：重置扫码
 */
class GiveScanFragmentGoodsVerifyClosure1x3(private val fragment: GiveScanFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.scheduleUnlock()
    }
}
