/*
 * On any Failure from the open-shift query, without inspecting it, asks the view model to open a
 * shift with onDone wrapped in QueryOpenShiftCallback.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class LoginViewModelQueryOpenShiftClosure1x1(
    private val viewModel: LoginViewModel,
    private val onDone: () -> Unit,
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        viewModel.openShift(QueryOpenShiftCallback(onDone))
    }
}
