/*
 * Wraps a no-argument callback and just runs it when invoked.
 */
package com.pelvatix.ris_mobile.pos

class PosViewModelExecutePromotionAndSubjectClosure2(private val callback: () -> Unit)
    : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
