/*
 * Failure branch that PosViewModelGetTimeLimitClosure passes to its Either.fold for the time-limit
 * result.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal object GetTimeLimitFailureHandler :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {

    }
}
