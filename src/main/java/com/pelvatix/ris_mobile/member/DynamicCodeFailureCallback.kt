/*
 * Passes each Failure straight to the wrapped handler, unchanged, as a function object.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class DynamicCodeFailureCallback(
    private val callback: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        callback(failure)
    }
}
