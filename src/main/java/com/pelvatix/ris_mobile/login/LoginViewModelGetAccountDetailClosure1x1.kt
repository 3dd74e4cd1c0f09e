package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class LoginViewModelGetAccountDetailClosure1x1(
    private val receiver: LoginViewModel
) : (Failure) -> Unit {
    override fun invoke(p0: Failure) = forwardFailure(p0)

    fun forwardFailure(p0: Failure) {
        // Passes the failure unchanged to the view model's shared failure handler.
        receiver.handleFailure(p0)
    }
}
