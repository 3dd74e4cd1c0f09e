package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * Routes a failed requirement sync to the model's shared failure handling, then still advances
 * the shared counter, so overall progress is not left waiting on this step.
 */
class LoginViewModelSyncBasicDataClosure8x1(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        model.handleFailure(failure)
        model.syncProgress++
        callback(model.syncProgress)
    }
}
