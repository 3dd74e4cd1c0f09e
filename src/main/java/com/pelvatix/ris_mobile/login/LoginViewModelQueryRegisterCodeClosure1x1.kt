/*
 * Failure callback for the register-code request that passes each Failure unchanged to
 * failureHandler.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelQueryRegisterCodeClosure1x1(private val failureHandler: (Failure) -> Unit) :
    (Failure) -> Unit {
    override fun invoke(it: Failure) {
        failureHandler(it)
    }
}
