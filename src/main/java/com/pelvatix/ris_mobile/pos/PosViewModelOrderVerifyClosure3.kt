/*
 * Function object that only forwards its invocation to onDone.
 */
package com.pelvatix.ris_mobile.pos

internal class PosViewModelOrderVerifyClosure3(val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }


}
