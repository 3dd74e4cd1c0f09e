/*
 * Wraps a failure callback in a named function type and forwards each failure unchanged.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class MemberViewModelQueryPinNuoClosure1x1(
    private val callback: (Failure) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        callback(failure)
    }
}
