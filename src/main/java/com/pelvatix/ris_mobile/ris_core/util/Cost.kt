/*
 * Measures the wall-clock milliseconds between take() calls, and each call resets the start point.
 */
package com.pelvatix.ris_mobile.ris_core.util

class Cost {
    private var time = System.currentTimeMillis()

    fun take(): Long {
        val old = time
        time = System.currentTimeMillis()
        return time - old
    }

    companion object {
        var tmpCost = Cost()
    }
}
