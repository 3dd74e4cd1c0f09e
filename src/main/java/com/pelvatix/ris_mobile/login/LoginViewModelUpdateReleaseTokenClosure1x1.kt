/*
 * Discards the failure.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object LoginViewModelUpdateReleaseTokenClosure1x1 : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
    }
}
