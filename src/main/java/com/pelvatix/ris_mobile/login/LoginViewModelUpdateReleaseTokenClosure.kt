/*
 * Turns a login result into a callback: a successful result's access token is passed to
 * tokenCallback, and a failure goes to the left handler.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.LoginResp

internal class LoginViewModelUpdateReleaseTokenClosure(val tokenCallback: (tokenStr: String) -> Unit) :
    (Either<Failure, LoginResp>) -> Unit {

    /**
     * Lets instances be passed wherever a result callback of this type is expected.
     */
    override fun invoke(result: Either<Failure, LoginResp>) {
        handleResult(result)
    }

    // Passes the access token of a successful login to the callback.
    fun handleResult(it: Either<Failure, LoginResp>) {
        // Failures go to LoginViewModelUpdateReleaseTokenClosure1x1, so tokenCallback runs only on
        // success.
        it.fold(LoginViewModelUpdateReleaseTokenClosure1x1) { resp ->
            tokenCallback(resp.access_token)
            it
        }
    }
}
