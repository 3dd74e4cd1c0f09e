/*
 * Wraps a no-argument callback as a function object that simply runs it when invoked.
 */
package com.pelvatix.ris_mobile.pos

class ConsumePlatformCouponCallback(private val callback: () -> Unit)
    : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }

}
