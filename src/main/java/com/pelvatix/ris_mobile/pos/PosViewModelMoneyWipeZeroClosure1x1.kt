/*
 * Ignores the Failure and only calls onComplete, so the caller's flow always finishes.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelMoneyWipeZeroClosure1x1(
    private val onComplete: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onComplete()
    }
}
