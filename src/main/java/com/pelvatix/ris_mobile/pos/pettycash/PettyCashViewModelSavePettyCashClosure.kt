/*
 * Routes a save outcome to two callbacks. Invoking it folds the Either, handing a Failure to
 * onFailure or the String result to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.pettycash

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

internal class PettyCashViewModelSavePettyCashClosure(
        private val onFailure: (Failure) -> Unit,
        private val onSuccess: (String) -> Unit
) : (Either<Failure, String>) -> Unit {

    override fun invoke(
            either: Either<Failure, String>
    ) {
        // Lambda order matches Either<Failure, String>, failure first.
        either.fold(
                { onFailure(it) }, { onSuccess(it) }
        )
    }
}
