/*
 * Reuses the verify layout as a cancel-reason prompt. The title, message and hint are set for
 * cancelling, and confirm passes the trimmed text on.
 */
package com.pelvatix.mdb_mall.order

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.supplychain.base.dialog.BaseDialog
import com.pelvatix.supplychain.util.ToastUtils

/**
 * Asks why the order is cancelled; the callback gets the reason, which may not be empty.
 */
class OrderCancelDialog(
    activity: Activity,
    private val callback: (String) -> Unit
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_verify, null)
        // The freight choice belongs to refund approval and never applies when cancelling.
        view.findViewById<View>(R.id.rg_freight).setGone()
        view.findViewById<TextView>(R.id.txt_title).text = "取消订单"
        view.findViewById<TextView>(R.id.txt_message).text = "请填写取消原因"
        val reason = view.findViewById<EditText>(R.id.edit_reason)
        reason.hint = "请填写取消原因"
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            val text = reason.text.toString().trim()
            // An empty or whitespace-only reason shows a toast and keeps the dialog open, so the
            // callback only ever gets non-blank text.
            if (text.isEmpty()) {
                ToastUtils.showToast(mActivity, "请填写取消原因")
                return@setOnClickListener
            }
            // The dialog is already closed when the callback runs.
            dismiss()
            callback(text)
        }
        return view
    }
}
