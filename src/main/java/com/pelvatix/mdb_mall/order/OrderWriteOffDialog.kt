/*
 * Reuses the verify layout as an order-number prompt, with the freight group hidden. Confirm sends
 * no request itself: it posts the trimmed number on the default EventBus.
 */
package com.pelvatix.mdb_mall.order

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.event.WriteOffOrder
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.supplychain.base.dialog.BaseDialog
import com.pelvatix.supplychain.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Takes an order number to write off and posts it as WriteOffOrder, which the visible order page
 * handles.
 */
class OrderWriteOffDialog(activity: Activity) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val view = from.inflate(R.layout.mall_dialog_refund_verify, null)
        view.findViewById<View>(R.id.rg_freight).setGone()
        view.findViewById<TextView>(R.id.txt_title).text = "订单核销"
        view.findViewById<TextView>(R.id.txt_message).text = "请输入订单号"
        // The shared layout's reason field serves as the order-number input.
        val orderNo = view.findViewById<EditText>(R.id.edit_reason)
        orderNo.hint = "请输入订单号"
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            val text = orderNo.text.toString().trim()
            // An empty entry shows a toast and leaves the dialog open for another try.
            if (text.isEmpty()) {
                ToastUtils.showToast(mActivity, "请输入订单号")
                return@setOnClickListener
            }
            dismiss()
            // The dialog closes before the post. No write-off happens unless a subscriber handles
            // WriteOffOrder.
            EventBus.getDefault().post(WriteOffOrder(text))
        }
        return view
    }
}
