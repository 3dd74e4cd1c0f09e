/*
 * Failure handler for the good-price sync that discards the failure and takes no action.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal object GoodViewModelSyncGoodPriceClosure2x1x1 : (Failure) -> Unit
{
    override fun invoke(failure: Failure) {
        // Ignored
    }
}
