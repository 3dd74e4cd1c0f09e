/*
 * Adapts an Either from the register-code query into two callbacks: a Failure goes to
 * LoginViewModelQueryRegisterCodeClosure1x1 built around onFailure, and a BaseResp<String> goes
 * straight to onSuccess.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class LoginViewModelQueryRegisterCodeClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (BaseResp<String>) -> Unit
) : (Either<Failure, BaseResp<String>>) -> Unit {

    override fun invoke(result: Either<Failure, BaseResp<String>>) {
        result.fold(LoginViewModelQueryRegisterCodeClosure1x1(onFailure), { onSuccess(it) })
    }
}
