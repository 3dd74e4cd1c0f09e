/*
 * Success branch of the time-limit fold, which forwards the received list of Long values unchanged
 * to the callback.
 */
package com.pelvatix.ris_mobile.pos

internal class GetTimeLimitSuccessHandler(private val callback: (List<Long>) -> Unit) :
    (List<Long>) -> Unit {
    override fun invoke(list: List<Long>) {
        callback(list)
    }
}
