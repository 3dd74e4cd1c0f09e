/*
 * Passes a failure to the view model's handleFailure and does nothing more, so no progress count
 * is advanced or reported.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelSyncBasicDataClosure16x1(
    private val viewModel: LoginViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
