/*
 * Lists the purchase bills for one status and opens a bill when tapped. The hosting activity
 * pushes data through refreshView, which replaces the adapter contents. The adapter exists from
 * construction, so data may arrive before the view is built. onCreateView inflates the layout and
 * wires the click; onActivityCreated attaches the empty view and the recycler.
 */
package com.pelvatix.mdb_baking.bill.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.bill.add.BakingBillAddActivity
import com.pelvatix.mdb_baking.bill.detail.BakingBillActivity
import com.pelvatix.mdb_baking.bill.list.BakingBillListContract.IBillListFragment
import com.pelvatix.mdb_baking.home.view.checked.BillCheckedAdapter
import com.pelvatix.mdb_baking.util.dp
import com.pelvatix.mdb_baking.util.status
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.model.PurchaseBill

class BakingBillListFragment : IBillListFragment() {
    override fun refreshView(bill: List<PurchaseBill>) {
        mAdapter.setNewData(bill)
    }
    /**
     * Created with the fragment rather than its view, so the last list pushed stays in the adapter
     * across view recreation.
     */
    private var mAdapter = BillCheckedAdapter(arrayListOf())
    private var rootView: View? = null

    private fun initView() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bill = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Bills at UN_CHECK open the add screen; any other status opens BakingBillActivity.
            when (bill.status()) {
                PurBillStatus.UN_CHECK -> BakingBillAddActivity.start(requireContext(), bill)
                else -> BakingBillActivity.start(requireContext(), bill)
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shown by the adapter whenever the pushed list is empty.
        mAdapter.setEmptyView(View.inflate(requireContext(), R.layout.base_view_empty, null))
        // view is the root returned by onCreateView, so this lookup requires rv_baking_bill in
        // that layout; rows are separated by an 8dp divider.
        view!!.findViewById<RecyclerView>(R.id.rv_baking_bill).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.addItemDecoration(LineItemDecoration(8.dp()))
            adapter = mAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.baking_fragment_bill_list, container, false)
        initView()
        return rootView
    }

}
