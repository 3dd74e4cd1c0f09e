/*
 * Shows one row per business type: a select-all checkbox above a four-column grid of that type's
 * bill sources, with the two kept in step. Each time a row is bound, convert builds a new
 * BillSourceAdapter for it. A tap on a source chip goes to toggleSourceSelection, which updates
 * the checkbox and the row's isSelectAll and then calls the constructor's listener. Selection is
 * stored on the DailyBillSourceRespItem and Setting objects themselves, so any later rebind
 * redraws from them.
 */
package com.pelvatix.ris_mobile.order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceRespItem
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.Setting

class BillBusinessTypeAdapter(private val listener: () -> Unit) : BaseQuickAdapter<DailyBillSourceRespItem, BaseViewHolder>(
    R.layout.item_business_type
) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val def = super.onCreateDefViewHolder(parent, viewType)
        // The checkbox is registered for the base adapter's child-click callbacks, but this class
        // does nothing with a tap on it.
        def.addOnClickListener(R.id.cb_source)
        return def
    }

    override fun convert(helper: BaseViewHolder, item: DailyBillSourceRespItem) {
        val cb = helper.getView<AppCompatCheckBox>(R.id.cb_source)
        val rv = helper.getView<RecyclerView>(R.id.rv_bill_source)
        cb.text = item.businessTypeName
        cb.isChecked = item.isSelectAll

        // The grid's data comes from item.settingList, so the Setting objects the grid flips are
        // the same ones the row item holds.
        val billSourceAdapter = BillSourceAdapter().apply {
            rv.adapter = this
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            setNewData(item.settingList)
            setOnItemClickListener { adapter, view, position ->
                toggleSourceSelection(this, this@BillBusinessTypeAdapter, cb, item, adapter, view, position)
            }
        }
    }

    private fun toggleSourceSelection(billSourceAdapter: BillSourceAdapter,businessTypeAdapter: BillBusinessTypeAdapter,checkBox: AppCompatCheckBox,businessType: DailyBillSourceRespItem,adapter: BaseQuickAdapter<*, *>?,view: View?,position: Int) {
        val setting = billSourceAdapter.data[position]
        // This flips the tapped chip's flag. notifyDataSetChanged then redraws every chip so each
        // one restyles from its own isSelect.
        setting.isSelect = !setting.isSelect!!
        billSourceAdapter.notifyDataSetChanged()
        val list = billSourceAdapter.data
        // The box is checked only when every source is selected. For example, with three sources
        // and two selected, tapping the third checks it, and tapping any one again clears it.
        checkBox.isChecked = list.all { it.isSelect == true }
        businessType.isSelectAll = checkBox.isChecked
        listener.invoke()
    }
}
