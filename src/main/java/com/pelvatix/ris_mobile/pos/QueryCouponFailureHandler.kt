/*
 * Adapts a no-argument onFailure into a Failure handler, ignoring the Failure value.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class QueryCouponFailureHandler(private val onFailure: () -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        onFailure()
    }
}
