/*
 * Confirmation dialog for submitting prepared goods whose quantities differ from the order. It
 * reuses the refund-verify layout, hides the freight choice and reason box, and fills in the title
 * and message. Cancel only dismisses; confirm dismisses and then runs the callback.
 */
package com.pelvatix.mdb_mall.order.detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.supplychain.base.dialog.BaseDialog

/**
 * Warns that the prepared quantities differ from the ordered ones; the callback submits them.
 */
class OrderDiffReminderDialog(
    activity: Activity,
    private val callback: () -> Unit
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_verify, null)
        view.findViewById<View>(R.id.rg_freight).setGone()
        view.findViewById<View>(R.id.edit_reason).setGone()
        view.findViewById<TextView>(R.id.txt_title).text = "备货完成"
        view.findViewById<TextView>(R.id.txt_message).text = "备货数量与下单数量不一致，确认提交？"
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            // The dialog is dismissed before the callback, so it is no longer showing while the
            // callback's work starts.
            dismiss()
            callback()
        }
        return view
    }
}
