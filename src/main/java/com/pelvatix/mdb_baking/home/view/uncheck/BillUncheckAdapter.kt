/*
 * Binds each unsubmitted PurchaseBill to a row that shows its creation time, creator and goods
 * summary. Taps on the row's submit text are reported through onItemActionListener.
 */
package com.pelvatix.mdb_baking.home.view.uncheck

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.format
import com.pelvatix.mdb_baking.util.parse
import com.pelvatix.supplychain.base.model.PurchaseBill

class BillUncheckAdapter(data: List<PurchaseBill>) : BaseQuickAdapter<PurchaseBill, BaseViewHolder>(data) {


    init {
        mLayoutResId = R.layout.baking_item_uncheck
    }

    var onItemActionListener: ((bill: PurchaseBill) -> Unit)? = null

    /**
     * Reads billCreateTime as a 14-digit yyyyMMddHHmmss value and shows only month.day
     * hour:minute.
     */
    private fun getDate(bill: PurchaseBill) =
        bill.billCreateTime.parse("yyyyMMddHHmmss").format("MM.dd HH:mm")


    /**
     * With totalCategoryNum 3, this gives the goods name followed by 等3种品项. At 0 or below, only
     * the name is shown.
     */
    private fun getDesc(bill: PurchaseBill) =
        if (bill.totalCategoryNum > 0) "${bill.bakingGoodsName}等${bill.totalCategoryNum}种品项" else bill.bakingGoodsName

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PurchaseBill) {
        helper.itemView.findViewById<TextView>(R.id.txt_date).text = getDate(item)
        helper.itemView.findViewById<TextView>(R.id.txt_crete).text = "${item.billCreateBy}创建"
        helper.itemView.findViewById<TextView>(R.id.txt_desc).text = getDesc(item)
        // The listener is set again on each bind, so a click reports the item currently bound to
        // this row.
        helper.itemView.findViewById<TextView>(R.id.txt_submit).setOnClickListener {
            onItemActionListener?.invoke(item)
        }
    }

}
