/*
 * Passes any failure straight to the model's handleFailure and adds no handling of its own.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelSyncBasicDataClosure5x1(private val model: LoginViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) = model.handleFailure(failure)
}
