/*
 * Wraps the given action as a no-argument function that runs it.
 */
package com.pelvatix.ris_mobile.login

internal class LoginViewModelLoginSuccessConfigClosure2x1(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
