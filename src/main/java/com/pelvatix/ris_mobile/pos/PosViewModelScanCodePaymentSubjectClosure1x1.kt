/*
 * Failure callback for saving the pay subject after a scan payment. It writes one scanPayment log
 * entry that includes the failure message and is keyed by the orderModel order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelScanCodePaymentSubjectClosure1x1(
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Only the message is logged, not the failure code, and no view model state is changed.
        ElkLog.log(
            OperationLog(
                type = "scanPayment",
                operation = "保存支付科目失败:${failure.message}",
                orderKey = viewModel.orderModel.orderNO,
                cost = Cost.tmpCost.take()
            )
        )
    }
}
