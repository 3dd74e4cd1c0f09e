/*
 * Wraps a String callback as a class and forwards each result to it unchanged.
 */
package com.pelvatix.ris_mobile.pos

class CouponStringCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(result: String) {
        callback.invoke(result)
    }
}
