/*
 * Scan-payment failure callback: the view model handles the failure first, and only then is the
 * same failure forwarded to the caller's onFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelScanCodePaymentClosure2x1(
    private val viewModel: PosViewModel,
    private val onFailure: (Failure) -> Unit,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
        onFailure(failure)
    }
}
