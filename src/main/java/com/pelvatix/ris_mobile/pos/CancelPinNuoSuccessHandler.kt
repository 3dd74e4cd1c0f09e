/*
 * Handles a successful PinNuo card reversal during a whole-order cancel by logging the success and
 * then asking the view model to cancel the matching payment subject.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class CancelPinNuoSuccessHandler(
    private val viewModel: PosViewModel,
    private val subject: OrderSubjectModel,
    private val onDone: (() -> Unit)?,
) : (BaseResp<*>) -> Unit {

    override fun invoke(resp: BaseResp<*>) {
        ElkLog.log(
            OperationLog(
                "pinNuoPay",
                "整单取消，品诺卡消费撤销成功",
                viewModel.getOrderInfo().orderNO
            )
        )
        // onDone is not invoked here; it is passed on wrapped in CancelPinNuoRestoreCallback, so
        // the caller's completion depends on cancelPaymentSubject.
        viewModel.cancelPaymentSubject(subject, CancelPinNuoRestoreCallback(onDone))
    }
}
