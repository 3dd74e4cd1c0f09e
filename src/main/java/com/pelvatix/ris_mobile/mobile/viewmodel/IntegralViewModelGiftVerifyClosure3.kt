/*
 * Adapts a required onConfirm callback to a no-argument function object that calls it on every
 * invoke.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

/**
 * giftVerify 回调 - Function0<Unit>，调用 onConfirm
 */
internal class IntegralViewModelGiftVerifyClosure3(
    private val onConfirm: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onConfirm()
    }
}
