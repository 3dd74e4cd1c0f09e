/*
 * Applies a successful payment-subject cancellation to local state. It logs the cancel, and when
 * the result code is 1 it deducts the subject's received amount from the current order's actual
 * received and paid totals, clamping each at zero. It then drops the matching entry from the
 * cached executed-promotion list, republishes that list and an order-changed event, runs onDone,
 * and finally calls verifySourceCodes.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.util.Cost
import java.math.BigDecimal

/**
 * PosViewModelCancelPaymentSubjectClosure 成功内层类。
 */
internal class CancelSubjectSuccessHandler(
    private val subject: OrderSubjectModel,
    private val viewModel: PosViewModel,
    private val onDone: (() -> Unit)?
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        ElkLog.log(
            OperationLog(
                "settle",
                "取消支付科目成功，科目编码：${subject.paySubjectCode}," +
                        "金额：${subject.paySubjectReceivedAmount}",
                viewModel.getOrderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
        val queryOrder = viewModel.getCurrentOrder()
        // Only result 1 changes the totals; other codes still update the cache. Example: received
        // 30.00 minus a subject of 50.00 gives -20.00, which is stored as 0.
        if (result == 1) {
            val actualRecvAmt =
                queryOrder.actualRecvAmt.subtract(subject.paySubjectReceivedAmount)
            queryOrder.actualRecvAmt =
                if (actualRecvAmt < BigDecimal.ZERO) BigDecimal.ZERO else actualRecvAmt

            val actualPayAmt =
                queryOrder.actualPayAmt.subtract(subject.paySubjectReceivedAmount)
            queryOrder.actualPayAmt =
                if (actualPayAmt < BigDecimal.ZERO) BigDecimal.ZERO else actualPayAmt
        }
        // 缓存更新本地已执行的支付科目
        val executePromotions = viewModel.executeHistoryPromotions.value
        // A match needs both code and payID, so a same-code subject from another payment stays;
        // only the first match is removed.
        val cancelPromotion = executePromotions?.firstOrNull {
            it.code == subject.paySubjectCode && it.payID == subject.payID
        }
        if (executePromotions != null && cancelPromotion != null) {
            executePromotions.remove(cancelPromotion)
        }
        // Set back even when nothing was removed or the list is null.
        viewModel.mutableExecutePromotions.value = executePromotions
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.getCurrentOrder())
        onDone?.invoke()
        viewModel.verifySourceCodes()
    }
}
