/*
 * Routes the result of cancelling a payment subject: fold hands a Failure to
 * CancelSubjectFailureHandler and an Int result code to CancelSubjectSuccessHandler, both sharing
 * the same onDone, subject and view model.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel

/**
 * cancelPaymentSubject 结果回调。
 * 失败与成功逻辑委托给专用内层类。
 */
internal class PosViewModelCancelPaymentSubjectClosure(
    private val onDone: (() -> Unit)?,
    private val subject: OrderSubjectModel,
    private val viewModel: PosViewModel
) : (Either<Failure, Int>) -> Unit {

    override fun invoke(either: Either<Failure, Int>) {
        either.fold(
            CancelSubjectFailureHandler(onDone, subject, viewModel),
            CancelSubjectSuccessHandler(subject, viewModel, onDone)
        )
    }
}
