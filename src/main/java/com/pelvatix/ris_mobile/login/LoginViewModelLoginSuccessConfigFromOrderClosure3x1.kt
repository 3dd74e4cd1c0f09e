/*
 * Turns a failure into a plain callback by dropping the Failure and running action.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class LoginViewModelLoginSuccessConfigFromOrderClosure3x1(private val action: () -> Unit) : (Failure) -> Unit {

    override fun invoke(it: Failure) {
        action.invoke()
    }
}
