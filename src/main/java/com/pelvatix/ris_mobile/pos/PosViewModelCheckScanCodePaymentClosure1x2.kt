/*
 * Success path of a scan-code payment check. It stores the response, notifies the view model and
 * forwards the response to onResult.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

internal class PosViewModelCheckScanCodePaymentClosure1x2(
  private val viewModel: PosViewModel,
  private val onResult: (ScanPaymentResp) -> Unit
) : (ScanPaymentResp) -> Unit {
  override fun invoke(scanResultResp: ScanPaymentResp) {
    // Results for another order, or arriving while the order is settling, are ignored, and
    // onResult is not called.
    if (!viewModel.currentOrder().isOrderSettling && viewModel.currentOrder().orderNO == scanResultResp.payInfo.orderKey) {
      viewModel.mutableScanPayment.value = scanResultResp
      viewModel.onScanPaymentReceived()
      onResult(scanResultResp)
    }
  }
}
