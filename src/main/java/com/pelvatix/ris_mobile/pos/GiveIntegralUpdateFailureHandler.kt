/*
 * Discards the Failure and only runs onComplete, so the caller's flow still finishes.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GiveIntegralUpdateFailureHandler(
    private val onComplete: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onComplete()
    }
}
