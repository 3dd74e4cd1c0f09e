/*
 * Failure path of a scan-code payment check: the view model handles the failure, then the caller's
 * onFailure receives it.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelCheckScanCodePaymentClosure1x1(
  private val viewModel: PosViewModel,
  private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
  override fun invoke(failure: Failure) {
    viewModel.handleFailure(failure)
    onFailure(failure)
  }
}
