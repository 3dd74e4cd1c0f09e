/*
 * Handles the Either result of reversing a member payment when a single transaction is cancelled.
 * On failure, it invokes the callback first and then logs the error code and message, with no
 * toast shown. On success, it logs the reversal and cancels the payment subject through the view
 * model, deferring the callback until that cancellation completes.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel

/**
 * 单笔交易取消时撤销会员消费的结果：失败时记录日志，成功时记录日志并撤销支付科目
 */
internal class PosViewModelCancelMemberPaymentByTransactionClosure(
    private val callback: (() -> Unit)?,
    private val viewModel: PosViewModel,
    private val subject: OrderSubjectModel
) : (Either<Failure, Any>) -> Unit {
    override fun invoke(resource: Either<Failure, Any>) {
        resource.fold(
            { failure ->
                callback?.invoke()
                ElkLog.log(OperationLog("cancelOrder", "单笔交易取消，撤销会员消费失败,error：${failure.code}-${failure.message}", viewModel.getCurrentOrder().orderNO))
            },
            {
                ElkLog.log(OperationLog("cancelOrder", "单笔交易取消，会员消费撤销成功", viewModel.getCurrentOrder().orderNO))
                viewModel.cancelPaymentSubject(subject) { callback?.invoke() }
            }
        )
    }
}
