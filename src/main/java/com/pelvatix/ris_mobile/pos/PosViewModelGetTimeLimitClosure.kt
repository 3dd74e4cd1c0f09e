/*
 * Splits the time-limit result with Either.fold. A failure goes to the shared
 * GetTimeLimitFailureHandler object, and a success list goes to GetTimeLimitSuccessHandler, which
 * forwards it to the callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

internal class PosViewModelGetTimeLimitClosure(private val callback: (List<Long>) -> Unit) :
    (Either<Failure, List<Long>>) -> Unit {
    override fun invoke(result: Either<Failure, List<Long>>) {
        result.fold(GetTimeLimitFailureHandler, GetTimeLimitSuccessHandler(callback))
    }
}
