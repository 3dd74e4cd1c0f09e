/*
 * Cancel callback for goods verification; it only releases the fragment's scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

/** 商品校验取消回调 */
internal class TryEatScanFragmentGoodsVerifyClosure1x3(private val fragment: TryEatScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.releaseScanLock()
    }
}
