package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GoodViewModelChangePriceClosure1x1(private val onFailure: (Failure) -> Unit) : (Failure) -> Unit {
    /**
     * A failed price change goes back to the caller, which stops waiting and shows why; nothing is
     * retried.
     */
    override fun invoke(it: Failure) { onFailure(it) }
}
