package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * Routes a requirement-sync failure to the view model's shared failure handling.
 */
class LoginViewModelSyncBasicDataClosure8x1(
        private val viewModel: LoginViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = viewModel.handleFailure(failure)
}
