/*
 * Forwards each call to the held action, adding no work of its own.
 */
package com.pelvatix.ris_mobile.login

internal class LoginViewModelLoginSuccessConfigFromOrderClosure1x2(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
