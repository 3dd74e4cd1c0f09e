/*
 * Popup menu with two actions, print bill and finish order, each reporting its click to the
 * listener as 1 or 2. It is focusable and touchable outside with a transparent background, so a
 * tap outside dismisses it. Callers switch each entry's visibility before showing the popup.
 */
package com.pelvatix.mdb_mall.order.detail

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible

class OrderDetailFunWindow(private val activity: Activity,
                           private val listener: (position: Int) -> Unit): PopupWindow(activity) {
    private var printBillText: TextView
    private var finishOrderText: TextView

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A background drawable must be set for outside touches to dismiss the popup; a
        // transparent one keeps the layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a null parent the root's layout params are ignored, so the size comes from the
        // WRAP_CONTENT values above.
        val v = LayoutInflater.from(activity).inflate(R.layout.mall_popup_fun, null, false)
        printBillText = v.findViewById(R.id.txt_print_bill)
        finishOrderText = v.findViewById(R.id.txt_finish_order)
        printBillText.setOnClickListener {listener.invoke(1) }
        finishOrderText.setOnClickListener { listener.invoke(2) }
        contentView = v
    }

    fun setPrintBillVisible(visible: Boolean) {
        if (visible) printBillText.setVisible() else printBillText.setGone()
    }

    fun setFinishOrderVisible(visible: Boolean) {
        if (visible) finishOrderText.setVisible() else finishOrderText.setGone()
    }
}
