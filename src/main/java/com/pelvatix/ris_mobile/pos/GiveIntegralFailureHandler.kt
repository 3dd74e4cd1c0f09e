/*
 * Failure branch of the member-consume fold in PosViewModelGiveIntegralClosure1x1, which ignores
 * the Failure and just runs the completion callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GiveIntegralFailureHandler(private val callback: () -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        callback()
    }
}
