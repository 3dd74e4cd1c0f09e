/*
 * Shows a popup that lists purchase details with editable quantities. The constructor makes it
 * full width and 420dp tall, focusable and closable by an outside touch, then attaches a
 * BakingBillAddWindowAdapter to its RecyclerView. Callers fill the rows with setDetailList and
 * learn of each quantity edit through setOnNumChangedListener, which forwards the adapter's
 * callback.
 */
package com.pelvatix.mdb_baking.bill.add

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow
import me.jessyan.autosize.utils.AutoSizeUtils

internal class BakingBillAddWindow(activity: Activity) : BaseShadowPopupWindow(activity) {

    private val mAdapter = BakingBillAddWindowAdapter()

    private val mRootView: View

    init {
        this.mActivity = activity
        this.mRootView = View.inflate(activity, R.layout.baking_window_bill_add, null)
        this.contentView = mRootView
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = AutoSizeUtils.dp2px(activity, 420f)
        this.animationStyle = R.style.BasePopupAnimation
        // The popup must be focusable so the quantity EditText fields can receive keyboard input.
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0x0b000000))
        initView()
    }

    private fun initView() {
        with(mRootView.findViewById<RecyclerView>(R.id.rcv_detail)) {
            layoutManager = LinearLayoutManager(this@BakingBillAddWindow.mActivity)
            addItemDecoration(LineItemDecoration())
            adapter = mAdapter
        }
    }

    fun setDetailList(details: List<PurchaseDetail>) {
        // Rows bind to the PurchaseDetail objects in this list, so quantity edits change those
        // same objects.
        mAdapter.setNewData(details)
    }

    fun setOnNumChangedListener(listener: (() -> Unit)?) {
        // Wraps the nullable listener so the adapter always holds a non-null callback; passing
        // null makes edits notify nothing.
        mAdapter.setOnNumChangedListener { listener?.invoke() }
    }
}
