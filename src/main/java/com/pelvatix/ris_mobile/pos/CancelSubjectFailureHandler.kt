/*
 * Reacts to a failed cancellation of a payment subject by running the optional onDone callback and
 * logging the subject code, received amount and failure message against the order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.util.Cost

/**
 * PosViewModelCancelPaymentSubjectClosure 失败内层类。
 */
internal class CancelSubjectFailureHandler(
    private val onDone: (() -> Unit)?,
    private val subject: OrderSubjectModel,
    private val viewModel: PosViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        // onDone runs even on failure, so the caller continues whether or not the cancel
        // succeeded.
        onDone?.invoke()
        ElkLog.log(
            OperationLog(
                "settle",
                "取消支付科目失败，科目编码：${subject.paySubjectCode}," +
                        "金额：${subject.paySubjectReceivedAmount},${failure.message}",
                viewModel.getOrderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
