/*
 * Forwards a scan pay record update failure to the view model's handleFailure, while its success
 * counterpart ignores the result text.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class PosViewModelUpdateScanPayRecordClosure1x1(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_base.exception.Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
