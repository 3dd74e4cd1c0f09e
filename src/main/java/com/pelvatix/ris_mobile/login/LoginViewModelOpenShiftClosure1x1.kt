/*
 * Failure callback for opening a shift. When the failure carries the one matching code, it adds a
 * shift at openTime, and OpenShiftSuccessHandler then records that time and calls onDone. Any
 * other code leaves onDone uncalled.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelOpenShiftClosure1x1(
    private val viewModel: LoginViewModel,
    private val openTime: Long,
    private val onDone: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // Only this failure code leads to adding the shift
        if ("00125110011" == it.code) {
            viewModel.addShiftUseCase(openTime, OpenShiftSuccessHandler(openTime, onDone))
        }
    }
}
