/*
 * Shows a summary line above the list of unsubmitted purchase bills. Taps on a row, on a row's
 * submit text and on txt_again are passed to the public listeners. Those listeners are read only
 * at tap time, so they can be set after construction. showBill replaces the message and the list
 * together.
 */
package com.pelvatix.mdb_baking.home.view.uncheck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.dp
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.model.PurchaseBill

class BillUnCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val mAdapter: BillUncheckAdapter


    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_bill_uncheck, null))
        findViewById<TextView>(R.id.txt_again).setOnClickListener {
            onAddClickListener?.invoke()
        }
        mAdapter = BillUncheckAdapter(mutableListOf())
        // Passes the adapter's per-row submit action on to this view's own listener.
        mAdapter.onItemActionListener = {
            onItemActionListener?.invoke(it)
        }
        // The row's item is cast to PurchaseBill, which holds because the adapter only stores
        // PurchaseBill items.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener?.invoke(adapter.getItem(position) as PurchaseBill)
        }

        findViewById<RecyclerView>(R.id.tv_bill_uncheck).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineItemDecoration(8.dp()))
            adapter = mAdapter
        }
    }


    /**
     * 再次添加操作
     */
    var onAddClickListener: (() -> Unit)? = null

    /**
     * 操作点击
     */
    var onItemActionListener: ((PurchaseBill) -> Unit)? = null

    /**
     * Item点击
     */
    var onItemClickListener: ((PurchaseBill) -> Unit)? = null


    /**
     * Returns the list the adapter currently holds.
     */
    fun getBill(): List<PurchaseBill> {
        return mAdapter.data
    }

    /**
     * Picks one of three messages. With orderCount 3 and 2 bills, it names both counts. With
     * orderCount 3 and no bills, it names only the orders. With orderCount 0, it names only the
     * bill count, even when that count is 0.
     */
    fun showBill(orderCount: Int, bill: List<PurchaseBill>) {
        findViewById<TextView>(R.id.txt_msg).text =
            if (orderCount > 0 && bill.isEmpty().not())
                "您今日已订${orderCount}单，还有${bill.size}张订货清单未提交！"
            else if (orderCount > 0)
                "您今日已订${orderCount}单！"
            else "您今日还有${bill.size}张订货清单未提交！"
        mAdapter.setNewData(bill)
    }

}
