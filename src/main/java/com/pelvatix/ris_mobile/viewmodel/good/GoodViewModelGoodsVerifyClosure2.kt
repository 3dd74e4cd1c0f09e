/*
 * Repeats the reminder-window check without a sold-out step: elapsed time below reminderHour in
 * milliseconds calls onInWindow with 1, otherwise onOutOfWindow, skipping whichever callback is
 * null.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.util.Config

internal class GoodViewModelGoodsVerifyClosure2(
    private val elapsedMillis: Long,
    private val onInWindow: ((Int) -> Unit)?,
    private val onOutOfWindow: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (Config.reminderHour * 60 * 60 * 1000 > elapsedMillis) {
            onInWindow?.invoke(1)
        } else {
            onOutOfWindow?.invoke()
        }
    }
}
