/*
 * Passes a failed print template sync to the model's shared failure handling.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelSyncPrintTemplateClosure2x1(
        private val viewModel: LoginViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = viewModel.handleFailure(failure)
}
