/*
 * Consumes the result of a request returning a BaseResp of any type without passing anything back
 * to a caller.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import timber.log.Timber

internal object LoginViewModelAddPosVersionClosure : (Either<Failure, BaseResp<*>>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp<*>>) = handleResult(either)

    fun handleResult(either: Either<Failure, BaseResp<*>>) {
        // A failure is silently dropped, and a success only writes a Timber line at error level;
        // the response body is never read.
        either.fold(
            { },
            { Timber.e("addPosVersion success") }
        )
    }
}
