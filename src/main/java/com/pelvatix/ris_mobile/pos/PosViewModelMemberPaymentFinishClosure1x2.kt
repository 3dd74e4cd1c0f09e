/*
 * Finishes a successful member payment against the current order model. It speaks a success
 * message with the paid amount and adds resp.actualPayAmt to the order's received and paid totals.
 * It also copies the member's mobile, name and card number onto the order. Then it either reloads
 * card info when the order is fully paid or records the executed promotion, and calls onComplete
 * with an empty string.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

internal class PosViewModelMemberPaymentFinishClosure1x2(
    private val viewModel: PosViewModel,
    private val resp: MemberConsumeResp,
    private val onComplete: (String) -> Unit
) : (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(promotion: ExecuteHistoryPromotion) {
        viewModel.orderModel.let { order ->
            // 播放提示音
            TtsHelper.speech(
                String.format(
                    App.context.getString(R.string.consume_result_speech_success),
                    "会员支付",
                    BigDecimal(resp.actualPayAmt.toString()).toPriceString()
                )
            )

            // 将金额补记到订单
            order.actualRecvAmt = order.actualRecvAmt.add(BigDecimal(resp.actualPayAmt.toString()))
            // Each amount is converted through toString, so the BigDecimal takes the printed
            // value; for example, 0.1 becomes exactly 0.1.
            order.actualPayAmt = order.actualPayAmt.add(BigDecimal(resp.actualPayAmt.toString()))

            // 补录成功后补录手机号和卡号
            order.memberMobile = resp.customerMobile
            order.memberName = resp.customerName
            order.cardNo = resp.cardNO

            if (viewModel.isFullyPaid()) {
                viewModel.reloadCardInfo()
            } else {
                viewModel.recordExecutedPromotion(promotion)
            }

            onComplete("")
        }
    }
}
