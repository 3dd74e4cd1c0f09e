/*
 * Routes the result of reversing a PinNuo card payment: a Failure goes to
 * CancelPinNuoFailureHandler, which logs and finishes, while a response goes to
 * CancelPinNuoSuccessHandler, which goes on to cancel the payment subject.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

/**
 * cancelPinNuoCardPayment 撤销回调 — 失败/成功逻辑委托给专用内层类。
 */
internal class PosViewModelCancelPinNuoCardPaymentClosure(
    private val onDone: (() -> Unit)?,
    private val viewModel: PosViewModel,
    private val subject: OrderSubjectModel
) : (Either<Failure, BaseResp<*>>) -> Unit {

    override fun invoke(either: Either<Failure, BaseResp<*>>) {
        either.fold(
            CancelPinNuoFailureHandler(onDone, viewModel),
            CancelPinNuoSuccessHandler(viewModel, subject, onDone)
        )
    }
}
