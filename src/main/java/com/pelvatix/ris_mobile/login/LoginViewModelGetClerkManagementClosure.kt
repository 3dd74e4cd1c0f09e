/*
 * Routes the outcome of a clerk query to one of two constructor-supplied callbacks, so the caller
 * decides what a failure or a GetClerkResp leads to.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkResp

internal class LoginViewModelGetClerkManagementClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (GetClerkResp) -> Unit
) : (Either<Failure, GetClerkResp>) -> Unit {
    override fun invoke(either: Either<Failure, GetClerkResp>) = handleResult(either)

    fun handleResult(either: Either<Failure, GetClerkResp>) {
        // Exactly one callback runs per call: the left value goes to onFailure, the right
        // GetClerkResp to onSuccess.
        either.fold(
            { onFailure(it) },
            { onSuccess(it) }
        )
    }
}
