/*
 * Reshapes one shared verify layout by mode. The reason box appears only for rejection. The
 * freight choice appears only when approving an order that has freight. The refund mode only asks
 * to confirm the total. On confirm the dialog closes, then the callback gets the reason text and
 * the freight flag.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.dialog.BaseDialog
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ToastUtils

/**
 * The after-sales decision: mode 0 rejects with a reason, mode 1 approves (with or without the
 * freight, 1 or 0), mode 2 confirms the refund. The callback gets the reason and the freight
 * choice.
 */
class RefundVerifyRejectDialog(
    activity: Activity,
    private val resp: OrderResp,
    private val mode: Int,
    private val callback: (String, Int) -> Unit
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_verify, null)
        val reason = view.findViewById<EditText>(R.id.edit_reason)
        val freightRefund = view.findViewById<RadioButton>(R.id.rb_refund_freight)
        val freightGroup = view.findViewById<View>(R.id.rg_freight)
        // Both optional parts start hidden, so each mode shows only what it turns on below.
        freightGroup.setGone()
        reason.setGone()
        when (mode) {
            0 -> {
                view.findViewById<TextView>(R.id.txt_title).text = "驳回退货"
                view.findViewById<TextView>(R.id.txt_message).text = "请填写驳回原因"
                reason.setVisible()
            }
            1 -> {
                view.findViewById<TextView>(R.id.txt_title).text = "审核退货"
                view.findViewById<TextView>(R.id.txt_message).text = "确认审核通过退货单${resp.refundBillNo}？"
                // The freight is only offered back when the order paid one.
                if (resp.freight > 0) {
                    freightGroup.setVisible()
                    freightRefund.text = "退运费￥${CommonUitls.formatCurrency(resp.freight)}"
                }
            }
            else -> {
                // Any mode other than 0 or 1 lands here. The amount asked about is totalAmount
                // plus freight: 50 with 6 freight asks to refund 56.
                view.findViewById<TextView>(R.id.txt_title).text = "退款"
                view.findViewById<TextView>(R.id.txt_message).text =
                    "确认退款￥${CommonUitls.formatCurrency(resp.totalAmount + resp.freight)}？"
            }
        }
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            // In modes 1 and 2 the reason box stays hidden, so the callback normally gets an empty
            // string there.
            val text = reason.text.toString().trim()
            // Only rejection requires a reason. After the toast the dialog stays open so it can be
            // filled in.
            if (mode == 0 && text.isEmpty()) {
                ToastUtils.showToast(mActivity, "请填写驳回原因")
                return@setOnClickListener
            }
            dismiss()
            // The freight goes back only when it was offered and kept checked.
            callback(text, if (freightGroup.visibility == View.VISIBLE && freightRefund.isChecked) 1 else 0)
        }
        return view
    }
}
