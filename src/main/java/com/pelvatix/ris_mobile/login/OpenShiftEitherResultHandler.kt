/*
 * Completion callback for adding a shift. It folds the Either captured at construction, ignoring a
 * Failure and otherwise saving openTime and calling onDone.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class OpenShiftEitherResultHandler(
    private val result: Either<Failure, Any>,
    private val openTime: Long,
    private val onDone: () -> Unit,
) : (Either<Failure, Any>) -> Unit {
    override fun invoke(it: Either<Failure, Any>) {
        result.fold(OpenShiftFailureIgnored, OpenShiftSaveTime(openTime, onDone))
    }
}
