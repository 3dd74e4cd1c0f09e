/*
 * Failure callback for saving the scan-payment record. It only writes one scanPayment log entry
 * with a fixed save-failure message, keyed by the orderModel order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelScanCodePaymentClosure1x1(
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // The failure argument is never read, so neither its code nor its message reaches the log.
        ElkLog.log(
            OperationLog(
                type = "scanPayment",
                operation = "支付流水保存失败",
                orderKey = viewModel.orderModel.orderNO,
                cost = Cost.tmpCost.take()
            )
        )
    }
}
