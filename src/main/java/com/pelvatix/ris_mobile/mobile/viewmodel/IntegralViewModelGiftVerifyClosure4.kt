/*
 * No-argument wrapper for an optional onSoldOut callback; invoking it does nothing when the
 * callback is null.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

/**
 * giftVerify 回调 - Function0<Unit>，调用可空的 onSoldOut
 */
internal class IntegralViewModelGiftVerifyClosure4(
    private val onSoldOut: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        onSoldOut?.invoke()
    }
}
