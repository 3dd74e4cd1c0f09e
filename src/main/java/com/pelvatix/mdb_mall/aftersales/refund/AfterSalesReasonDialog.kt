/*
 * Builds a plain ListView from the reason string array. A tap closes the dialog, then passes the
 * chosen reason to the caller's callback.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.dialog.BaseDialog

/**
 * Lists the after-sales reasons (array mall_refund_reasons; a reason's id is its place, from 1);
 * a tap hands the reason to the callback and closes the dialog.
 */
class AfterSalesReasonDialog(
    activity: Activity,
    private val callback: (ReasonItem) -> Unit
) : BaseDialog(activity) {

    override fun onCreateView(from: LayoutInflater): View {
        val reasons = context.resources.getStringArray(R.array.mall_refund_reasons)
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, reasons)
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            // The list position is zero-based, so the first reason gets id 1, the second id 2.
            // Reordering the string array changes every id sent.
            callback(ReasonItem(position + 1, reasons[position]))
        }
        return listView
    }
}
