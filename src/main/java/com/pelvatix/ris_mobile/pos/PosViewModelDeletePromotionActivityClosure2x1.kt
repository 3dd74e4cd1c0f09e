/*
 * Failure path for cancelling a promotion. It writes an operation log under "marketActivity" with
 * the failure message, the current order number and a value taken from Cost.tmpCost, then reports
 * a fixed message through onFailure. Unlike the neighbouring failure callbacks, it does not call
 * handleFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

/**
 * 取消营销活动失败回调
 */
class PosViewModelDeletePromotionActivityClosure2x1(
    private val viewModel: PosViewModel,
    private val onFailure: (msg: String) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                "marketActivity",
                "\u53d6\u6d88\u8425\u9500\u6d3b\u52a8\u5931\u8d25:" + failure.message,
                viewModel.orderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
        // onFailure gets fixed text rather than failure.message, so the raw failure detail appears
        // only in the log entry above.
        onFailure("\u53d6\u6d88\u8425\u9500\u6d3b\u52a8\u5931\u8d25")
    }
}
