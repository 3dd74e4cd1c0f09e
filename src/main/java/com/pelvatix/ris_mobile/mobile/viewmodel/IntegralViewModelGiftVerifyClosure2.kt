/*
 * Adapts an optional onPass callback to a no-argument function; when onPass is null, invoking it
 * does nothing.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

/**
 * giftVerify 回调 - Function0<Unit>，调用可空的 onPass
 */
internal class IntegralViewModelGiftVerifyClosure2(
    private val onPass: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        onPass?.invoke()
    }
}
