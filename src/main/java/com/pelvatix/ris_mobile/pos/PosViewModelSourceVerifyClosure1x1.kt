/*
 * Failure callback for source-code verification. It reports the failure to onVerified as null, so
 * the caller handles both outcomes through one callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem

internal class PosViewModelSourceVerifyClosure1x1(
    private val onVerified: (List<SourceCodeVerifyItem>?) -> Unit,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onVerified(null)
    }
}
