/*
 * Runs the optional callback when invoked, and does nothing if it is null.
 */
package com.pelvatix.ris_mobile.pos

/**
 * 取消优惠券时调用可空回调
 */
internal class PosViewModelCancelCouponClosure(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
