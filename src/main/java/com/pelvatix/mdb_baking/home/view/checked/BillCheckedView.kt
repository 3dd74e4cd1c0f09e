/*
 * Lists checked purchase bills in a vertical RecyclerView and reports taps as the tapped
 * PurchaseBill. The adapter starts empty in init, and showBill swaps in each new list. Item clicks
 * pass through the adapter's listener to the public onItemClickListener.
 */
package com.pelvatix.mdb_baking.home.view.checked

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.dp
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.model.PurchaseBill
import kotlinx.android.synthetic.main.baking_view_bill_checked.view.*

class BillCheckedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val mAdapter: BillCheckedAdapter

    // Read at click time; while it is null, taps are ignored.
    var onItemClickListener: ((PurchaseBill) -> Unit)? = null

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_bill_checked, null))
        mAdapter = BillCheckedAdapter(arrayListOf())
        tv_bill_checked.layoutManager = LinearLayoutManager(context)
        // Passes 8 dp, converted by the dp extension, to LineItemDecoration for spacing between
        // rows.
        tv_bill_checked.addItemDecoration(LineItemDecoration(8.dp()))
        tv_bill_checked.adapter = mAdapter
        // The cast holds because this adapter is only ever given PurchaseBill items.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener?.invoke(adapter.getItem(position) as PurchaseBill)
        }
    }

    fun showBill(bill: List<PurchaseBill>) {
        // Replaces the whole list rather than appending, so only the bills passed in are shown.
        mAdapter.setNewData(bill)
    }
}
