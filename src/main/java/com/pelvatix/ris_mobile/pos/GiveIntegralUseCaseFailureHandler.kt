/*
 * Failure branch of the subject-order fold, which drops the Failure and runs the completion
 * callback, just as the success branch does.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GiveIntegralUseCaseFailureHandler(private val callback: () -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        callback()
    }
}
