/*
 * Polls payment status automatically for CheckPayResultDialog. Each tick logs the attempt number
 * with the current order number and calls checkStatus. When the countdown ends, the dialog
 * switches to a timeout state that unlocks its three action titles.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

// Re-checks the payment status once a second for 30 seconds, then shows the timeout state.
class CheckPayResultDialogCircleCheckTimerClosure2x1(private val dialog: CheckPayResultDialog) : CountDownTimer(30 * 1000L, 1000L) {

    private fun showTimeoutState(resultDialog: CheckPayResultDialog) {
        resultDialog.findViewById<AppCompatTextView>(R.id.txt_scan_result_hint).text = "支付超时"
        val statusTitle = resultDialog.findViewById<AppCompatTextView>(R.id.tv_status_title)
        // Passing true for the status, manual and rescan titles lets the cashier pick a next step
        // once polling stops.
        resultDialog.changeViewEnableListener(statusTitle, true)
        val manualTitle = resultDialog.findViewById<AppCompatTextView>(R.id.tv_manual_title)
        resultDialog.changeViewEnableListener(manualTitle, true)
        val rescanTitle = resultDialog.findViewById<AppCompatTextView>(R.id.tv_rescan_title)
        resultDialog.changeViewEnableListener(rescanTitle, true)
    }

    override fun onFinish() {
        // Posting through the hint view queues the UI changes on that view's message queue instead
        // of running them inline in onFinish.
        dialog.findViewById<AppCompatTextView>(R.id.txt_scan_result_hint).post { showTimeoutState(dialog) }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division turns the time left into an attempt count. For example, 29,998 ms left
        // gives 30 - 29 = attempt 1.
        ElkLog.log(OperationLog("scanPayment",
                "支付超时，第${(30 - millisUntilFinished / 1000)}次自动检查支付状态",
                dialog.posViewModel.currentOrder.orderNO, Cost.tmpCost.take()))
        dialog.checkStatus()
    }

}
