/*
 * Serves as a failure branch that discards the failure and does nothing.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal object GoodViewModelGetProductGroupClosure1x1 : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Failures are ignored here.
    }
}
