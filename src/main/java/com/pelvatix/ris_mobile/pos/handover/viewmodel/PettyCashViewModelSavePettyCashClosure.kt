/*
 * Folds the Either produced by a petty cash save, sending a Failure to onFailure and the returned
 * String to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

internal class PettyCashViewModelSavePettyCashClosure(val onFailure: (Failure) -> Unit, val onSuccess: (String) -> Unit) : Function1<Either<Failure, String>, Unit> {
    override fun invoke(either: Either<Failure, String>) {
        onResult(either)
    }

    fun onResult(either: Either<Failure, String>) {
        // Each side gets its own thin wrapper around the matching caller callback.
        either.fold(SavePettyCashOnFailure(onFailure), SavePettyCashDeliver(onSuccess))
    }
}
