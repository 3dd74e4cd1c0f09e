/*
 * Splits the subject-order result with Either.fold into failure and success handlers. Both wrap
 * the same callback, so the caller is notified whichever way the use case ends.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

internal class GiveIntegralUseCaseResultHandler(private val callback: () -> Unit) :
    (Either<Failure, ExecuteHistoryPromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecuteHistoryPromotion>) {
        result.fold(GiveIntegralUseCaseFailureHandler(callback), GiveIntegralUseCaseSuccessHandler(callback))
    }
}
