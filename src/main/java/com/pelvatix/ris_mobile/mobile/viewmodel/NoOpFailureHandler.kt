package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * No-op failure handler passed as the first argument of Either.fold.
 */
internal object NoOpFailureHandler : (Failure) -> Unit {
    /**
     * Failures are swallowed, so fold callers see no error callback.
     */
    override fun invoke(failure: Failure) = Unit
}
