/*
 * Logs a failed member payment call as a memberPayment entry with the failure code and message,
 * the current order number and Cost.tmpCost.take(). It then forwards the same Failure to
 * onFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

// 会员支付失败处理
internal class PosViewModelMemberPaymentClosure1x1(
    private val viewModel: PosViewModel,
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                type = "memberPayment",
                operation = "接口调用失败(${failure.code}:${failure.message})",
                orderKey = viewModel.currentOrder.orderNO,
                cost = Cost.tmpCost.take()
            )
        )
        // The log entry is written before forwarding, so it exists even if onFailure throws.
        onFailure(failure)
    }
}
