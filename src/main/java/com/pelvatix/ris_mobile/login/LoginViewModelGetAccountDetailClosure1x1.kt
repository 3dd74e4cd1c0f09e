/*
 * Sends every Failure unchanged to the given LoginViewModel's handleFailure, so that view model's
 * own failure handling applies here.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class LoginViewModelGetAccountDetailClosure1x1(
    private val receiver: LoginViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) = forwardFailure(failure)

    fun forwardFailure(failure: Failure) {
        receiver.handleFailure(failure)
    }
}
