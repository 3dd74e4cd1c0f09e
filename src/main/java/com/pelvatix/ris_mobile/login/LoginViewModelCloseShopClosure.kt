/*
 * Routes the outcome of a day-summary request to one of two constructor-supplied callbacks, so the
 * caller decides what a failure or a DaySummaryResp leads to.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp

internal class LoginViewModelCloseShopClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (DaySummaryResp) -> Unit
) : (Either<Failure, DaySummaryResp>) -> Unit {
    override fun invoke(either: Either<Failure, DaySummaryResp>) = handleResult(either)

    fun handleResult(either: Either<Failure, DaySummaryResp>) {
        // Exactly one callback runs per call: the left value goes to onFailure, the right
        // DaySummaryResp to onSuccess, each passed unchanged.
        either.fold(
            { onFailure(it) },
            { onSuccess(it) }
        )
    }
}
