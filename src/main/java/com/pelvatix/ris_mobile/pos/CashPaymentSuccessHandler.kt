/*
 * Applies a successful cash payment. It logs the amounts and speaks a success message built from a
 * string resource and the paid amount. It then adds the change, net received and paid amounts to
 * the current order. Next it either reloads card info when the order is fully paid or records the
 * new executed promotion. Finally it calls onComplete with an empty string.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

/**
 * PosViewModelCashPaymentClosure 成功内层类。
 */
internal class CashPaymentSuccessHandler(
    private val cashAmount: BigDecimal,
    private val changeAmount: BigDecimal,
    private val viewModel: PosViewModel,
    private val onComplete: (String) -> Unit
) : (ExecuteHistoryPromotion) -> Unit {

    override fun invoke(subject: ExecuteHistoryPromotion) {
        ElkLog.log(
            OperationLog(
                "cashPayment",
                "生成支付科目成功，实付金额：${cashAmount},找零金额:${changeAmount}",
                viewModel.getOrderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
        val speechText = String.format(
            App.context
                .getString(R.string.consume_result_speech_success),
            "现金支付",
            cashAmount.toPriceString()
        )
        TtsHelper.speech(speechText)
        val order = viewModel.getCurrentOrder()
        order.changeAmt += changeAmount
        // Received excludes change while paid includes it: paying 100 with 20 change adds 20 to
        // changeAmt, 80 to actualRecvAmt and 100 to actualPayAmt.
        order.actualRecvAmt += (cashAmount - changeAmount)
        order.actualPayAmt += cashAmount
        if (viewModel.isFullyPaid()) {
            viewModel.reloadCardInfo()
        } else {
            viewModel.recordExecutedPromotion(subject)
        }
        onComplete("")
    }
}
