/*
 * Routes the Either result of the business-parameter request. A Failure goes to
 * LoginViewModelLoginSuccessConfigFromOrderClosure3x1, which holds onDone. A BusinessParaResp goes
 * to LoginOrderConfigHandler.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp

class LoginViewModelLoginSuccessConfigFromOrderClosure3(
    private val onDone: () -> Unit,
    private val viewModel: LoginViewModel
) : (Either<Failure, BusinessParaResp>) -> Unit {
    override fun invoke(result: Either<Failure, BusinessParaResp>) {
        result.fold(LoginViewModelLoginSuccessConfigFromOrderClosure3x1(onDone), LoginOrderConfigHandler(viewModel))
    }
}
