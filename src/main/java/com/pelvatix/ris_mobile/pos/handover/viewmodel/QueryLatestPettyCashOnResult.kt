/*
 * Receives the Either from the latest petty cash query and, through fold, sends a Failure to
 * onFailure and a PettyCash to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash

internal class QueryLatestPettyCashOnResult(val onFailure: (Failure) -> Unit, val onSuccess: (PettyCash) -> Unit) : Function1<Either<Failure, PettyCash>, Unit> {
    override fun invoke(either: Either<Failure, PettyCash>) {
        onResult(either)
    }

    fun onResult(either: Either<Failure, PettyCash>) {
        // The callbacks are wrapped in new objects on every result, not kept between calls.
        either.fold(QueryLatestPettyCashOnFailure(onFailure), QueryLatestPettyCashDeliver(onSuccess))
    }
}
