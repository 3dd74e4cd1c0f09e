package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * Forwards a goods-master sync failure to the view model's common failure handler.
 */
class LoginViewModelSyncBasicDataClosure12x1(
    private val viewModel: LoginViewModel
) : (Failure) -> Unit {

    override fun invoke(p1: Failure) {
        viewModel.handleFailure(p1)
    }
}
