/*
 * Inflates the pay-check layout and fills it from the order's payment lines and the refund figures
 * passed in. The confirm button only closes the dialog.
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
 * Shows how the refund goes back: each way the order was paid with its amount, then the refund and
 * the freight in it.
 */
class RefundPayCheckDialog(
    activity: Activity,
    private val resp: OrderResp,
    private val refundAmount: Double,
    private val freight: Double
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_pay_check, null)
        // One line per payment entry, joined with line breaks, each giving the account name and
        // the amount paid through it.
        view.findViewById<TextView>(R.id.txt_pay_info).text = resp.payInfo.joinToString("\n") {
            "${it.paymentAccountName}：￥${CommonUitls.formatCurrency(it.paymentAmount)}"
        }
        // The total adds freight to refundAmount: a refund of 100 with 8 freight shows 108,
        // followed by the freight note. With freight 0 the note is left off.
        view.findViewById<TextView>(R.id.txt_refund_amount).text =
            "退款金额：￥${CommonUitls.formatCurrency(refundAmount + freight)}" +
                if (freight > 0) "(含运费￥${CommonUitls.formatCurrency(freight)})" else ""
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener { dismiss() }
        return view
    }
}
