/*
 * Ignores the Failure's contents and only calls onComplete, letting the caller's flow finish.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

// 给积分处理
internal class PosViewModelGiveIntegralClosure2(
    private val onComplete: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onComplete()
    }
}
