/*
 * Runs once the pay subject for a scan payment has been generated. It adds the pending pay amount
 * to the current order's received and paid totals, then logs and speaks the success. Next it
 * either reloads card info when the order is fully paid, or re-verifies source codes and posts an
 * order update. Finally it forwards the subject to onSubject and reselects the pay subject by
 * subjectCode.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

internal class PosViewModelScanCodePaymentSubjectClosure1x2(
    private val viewModel: PosViewModel,
    private val resp: ScanPaymentResp,
    private val onSubject: (String) -> Unit,
    private val subjectCode: String,
) : (String) -> Unit {
    override fun invoke(subject: String) {
        val order = viewModel.currentOrder
        // order is the same object as viewModel.currentOrder, and both totals grow by
        // tmpPayAmount. For example, received 50 and paid 50 with tmpPayAmount 30 become 80 and
        // 80.
        order.apply {
            actualRecvAmt = actualRecvAmt.add(viewModel.currentOrder.tmpPayAmount)
            actualPayAmt = actualPayAmt.add(viewModel.currentOrder.tmpPayAmount)
        }
        ElkLog.log(
            OperationLog(
                type = "scanPayment",
                operation = "生成${subject}科目成功，金额：${resp.payInfo.paySuccessObj.total_amount}",
                orderKey = viewModel.orderModel.orderNO,
                cost = Cost.tmpCost.take()
            )
        )
        val speechStr = App.context.getString(R.string.consume_result_speech_success)
        TtsHelper.speech(String.format(speechStr, "扫码支付", viewModel.currentOrder.tmpPayAmount))
        // isFullyPaid is checked after the totals above are raised, so this payment already counts
        // toward it.
        if (viewModel.isFullyPaid()) {
            viewModel.reloadCardInfo()
        } else {
            // While payment is still partial, the settling flag is cleared so later scan-payment
            // responses for this order pass the check again. After source codes are verified,
            // SubjectUpdateHandler posts an UpdateOrderEvent for this order.
            viewModel.currentOrder.isOrderSettling = false
            viewModel.verifySourceCodes(
                onVerified = SubjectUpdateHandler(
                    viewModel, order
                )
            )
        }
        // These two calls run in both branches, after the branch work has been started.
        onSubject(subject)
        viewModel.selectPaySubject(subjectCode)
    }
}
