package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal object GoodViewModelChangePriceClosure1x1 : (Failure) -> Unit {
    /**
     * Failures from the price change are ignored here; no message is shown and nothing is retried.
     */
    override fun invoke(it: Failure) { }
}
