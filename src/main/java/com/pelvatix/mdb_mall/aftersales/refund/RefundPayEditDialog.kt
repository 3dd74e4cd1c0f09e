/*
 * Reuses the pay-check layout to show where the refund is paid back. wholeRefund chooses between
 * listing every payment line and showing one destination. The confirm button only closes the
 * dialog.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.dialog.BaseDialog
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CommonUitls

/**
 * Shows where the refund goes back to: with member-card or voucher payments every payment line in
 * full (whole-order refund only), otherwise the refund with its freight to the payment that joins
 * the takings (isJoinReceived 1).
 */
class RefundPayEditDialog(
    activity: Activity,
    private val resp: OrderResp,
    private val wholeRefund: Boolean,
    private val refundAmount: Double,
    private val freight: Double
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_pay_check, null)
        // For a whole refund each line shows its own paid amount, so the payment lines, not
        // refundAmount, decide what each account gets back.
        view.findViewById<TextView>(R.id.txt_pay_info).text = if (wholeRefund) {
            resp.payInfo.joinToString("\n") {
                "${it.paymentAccountName}：退￥${CommonUitls.formatCurrency(it.paymentAmount)}"
            }
        } else {
            // Only the first payment with isJoinReceived 1 is shown, carrying refundAmount plus
            // freight. If no payment has that flag, the text is empty.
            resp.payInfo.filter { it.isJoinReceived == 1 }.take(1).joinToString("\n") {
                "${it.paymentAccountName}：退￥${CommonUitls.formatCurrency(refundAmount + freight)}"
            }
        }
        // The total line here never carries a freight note, though freight is included in the sum.
        view.findViewById<TextView>(R.id.txt_refund_amount).text =
            "退款金额：￥${CommonUitls.formatCurrency(refundAmount + freight)}"
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener { dismiss() }
        return view
    }
}
