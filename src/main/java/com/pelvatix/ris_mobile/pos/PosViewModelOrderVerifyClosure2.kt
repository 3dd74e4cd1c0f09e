/*
 * Chooses between a reminder with flag 1 and a pass, depending on whether reminderHour in
 * milliseconds exceeds startTimeInterval; a null callback is skipped.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.util.Config

internal class PosViewModelOrderVerifyClosure2(
    private val startTimeInterval: Long,
    private val onReminder: ((flag: Int) -> Unit)?,
    private val onPass: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (Config.reminderHour * 60 * 60 * 1000 > startTimeInterval) {
            onReminder?.invoke(1)
        } else {
            onPass?.invoke()
        }
    }
}
