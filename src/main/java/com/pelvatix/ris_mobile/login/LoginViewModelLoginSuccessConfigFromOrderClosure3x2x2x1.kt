/*
 * Routes any Failure to the held view model's handleFailure, without inspecting or altering it.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x1(private val viewModel: LoginViewModel) :
    (Failure) -> Unit {

    override fun invoke(it: Failure) {
        viewModel.handleFailure(it)
    }
}
