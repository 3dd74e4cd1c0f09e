/*
 * Handles the Either result of rolling back a platform coupon for the given subject. On failure,
 * it shows the message as a warning toast when the message is not null, invokes the callback
 * immediately, and logs the failure. On success, it logs the rollback and cancels the payment
 * subject through the view model.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.BackPlatformCouponResp
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * 美团、抖音券回滚结果：失败时提示并记录日志，成功时记录日志并撤销支付科目
 */
internal class PosViewModelBackPlatformCouponClosure(
    private val callback: (() -> Unit)?,
    private val subject: OrderSubjectModel,
    private val viewModel: PosViewModel
) : (Either<Failure, BackPlatformCouponResp>) -> Unit {
    override fun invoke(resource: Either<Failure, BackPlatformCouponResp>) {
        resource.fold(
            { failure ->
                failure.message?.let { ToastUtil.showWarm(it, App.context) }
                callback?.invoke()
                ElkLog.log(OperationLog("cancelOrder", "美团、抖音券${subject.giftItemNoLst}回滚失败,error：${failure.code}-${failure.message}", viewModel.getCurrentOrder().orderNO))
            },
            {
                ElkLog.log(OperationLog("cancelOrder", "美团、抖音券${subject.giftItemNoLst}回滚成功", viewModel.getCurrentOrder().orderNO))
                // The callback is deferred until cancelPaymentSubject completes, so it fires only
                // after the subject is cancelled, never before it.
                viewModel.cancelPaymentSubject(subject) { callback?.invoke() }
            }
        )
    }
}
