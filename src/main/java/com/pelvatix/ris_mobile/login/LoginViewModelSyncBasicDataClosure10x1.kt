package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * Forwards a subject-sync failure to the view model's common failure handler.
 */
class LoginViewModelSyncBasicDataClosure10x1(
    private val viewModel: LoginViewModel
) : (Failure) -> Unit {

    override fun invoke(p1: Failure) {
        viewModel.handleFailure(p1)
    }
}
