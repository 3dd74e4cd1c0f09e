/*
 * Handles a scan-payment response, which is accepted only for the current order while that order
 * is not settling. An accepted response is published, handed to onResult, and followed by a call
 * to runFa.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

internal class PosViewModelScanCodePaymentClosure2x2(
    private val viewModel: PosViewModel,
    private val onResult: (ScanPaymentResp) -> Unit,
) : (ScanPaymentResp) -> Unit {
    override fun invoke(resp: ScanPaymentResp) {
        onPaymentResult(resp)
    }

    fun onPaymentResult(resp: ScanPaymentResp) {
        // A response is dropped without any effect when the current order is already settling, or
        // when payInfo.orderKey differs from the current order number (for example, a reply meant
        // for another order).
        if ((viewModel.currentOrder.isOrderSettling)
            || (viewModel.currentOrder.orderNO != resp.payInfo.orderKey)
        ) {
            return
        } else {
            viewModel.mutableScanPayment.value = resp
            onResult(resp)
            viewModel.runFa()
        }
    }
}
