/*
 * Adapts a petty cash query result to two plain callbacks. Invoking it with an Either folds that
 * value, passing a Failure to onFailure or a PettyCash to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.pettycash

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash

internal class PettyCashViewModelQueryLatestPettyCashClosure(
        private val onFailure: (Failure) -> Unit,
        private val onSuccess: (PettyCash) -> Unit
) : (Either<Failure, PettyCash>) -> Unit {

    override fun invoke(
            either: Either<Failure, PettyCash>
    ) {
        // The first lambda takes the Failure side and the second the PettyCash side, following the
        // Either type parameter order.
        either.fold(
                { onFailure(it) }, { onSuccess(it) }
        )
    }
}
