/*
 * Debounces clicks by comparing elapsed real time with the last recorded click, which is held in
 * one object-wide field. The check is synchronised, so concurrent taps record in turn.
 */
package com.pelvatix.ris_mobile.util

import android.os.SystemClock

/**
 * Guards list clicks against a second tap that arrives before the first one was handled.
 */
object ClickUtils {

    private const val FAST_CLICK_INTERVAL = 500L

    private const val FAST_DOUBLE_CLICK_INTERVAL = 1000L

    private var lastClickTime = 0L

    /**
     * True when the previous click came less than half a second ago; the time of this click is
     * kept either way.
     */
    fun isFastClick(): Boolean = isWithin(FAST_CLICK_INTERVAL)

    fun isFastDoubleClick(): Boolean = isWithin(FAST_DOUBLE_CLICK_INTERVAL)

    @Synchronized
    private fun isWithin(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Both checks share lastClickTime. A click 700 ms after the last one makes isFastClick
        // false but isFastDoubleClick true.
        val fast = now - lastClickTime in 0 until interval
        lastClickTime = now
        return fast
    }
}
