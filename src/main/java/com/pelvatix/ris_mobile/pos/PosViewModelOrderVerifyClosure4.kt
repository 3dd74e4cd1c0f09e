/*
 * Forwards its invocation to onDone and does nothing when onDone is null.
 */
package com.pelvatix.ris_mobile.pos

internal class PosViewModelOrderVerifyClosure4(val onDone: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onDone?.invoke()
    }

}
