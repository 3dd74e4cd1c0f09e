/*
 * Handles the Either result of rolling back a coupon. On failure, it shows the failure message as
 * a warning toast if there is one, runs the callback at once, then logs the error code and
 * message. On success, it logs and asks the view model to cancel the payment subject.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * 优惠券回滚结果：失败时提示并记录日志，成功时记录日志并撤销支付科目
 */
internal class PosViewModelBackCouponClosure(
    private val callback: (() -> Unit)?,
    private val subject: OrderSubjectModel,
    private val viewModel: PosViewModel
) : (Either<Failure, ConsumeCouponResp>) -> Unit {
    override fun invoke(resource: Either<Failure, ConsumeCouponResp>) {
        resource.fold(
            { failure ->
                failure.message?.let { ToastUtil.showWarm(it, App.context) }
                callback?.invoke()
                // The order number is read from the view model's current order at the moment of
                // logging.
                ElkLog.log(OperationLog("cancelOrder", "优惠券${subject.giftItemNoLst}回滚失败,error：${failure.code}-${failure.message}", viewModel.getCurrentOrder().orderNO))
            },
            {
                ElkLog.log(OperationLog("cancelOrder", "优惠券${subject.giftItemNoLst}回滚成功", viewModel.getCurrentOrder().orderNO))
                // On success the callback is passed into cancelPaymentSubject's completion, so it
                // runs only after that cancellation finishes, not right away.
                viewModel.cancelPaymentSubject(subject) { callback?.invoke() }
            }
        )
    }
}
