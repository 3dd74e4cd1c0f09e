/*
 * Binds each PurchaseBill to a list row showing supplier, order and arrival dates, description,
 * and status text. Each row also shows either a step progress bar or rejection details.
 * BaseQuickAdapter calls convert for each row using the layout set in init, and getProgress turns
 * the bill's status into the bar's step.
 */
package com.pelvatix.mdb_baking.home.view.checked

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.billDate
import com.pelvatix.mdb_baking.util.billExecuteDate
import com.pelvatix.mdb_baking.util.desc
import com.pelvatix.mdb_baking.util.setVisibility
import com.pelvatix.mdb_baking.util.status
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.model.PurchaseBill
import kotlinx.android.synthetic.main.baking_item_checked.view.*

class BillCheckedAdapter(data: List<PurchaseBill>) : BaseQuickAdapter<PurchaseBill, BaseViewHolder>(data) {

    init {
        // BaseQuickAdapter inflates rows from mLayoutResId, so it has to be set before any row is
        // bound.
        mLayoutResId = R.layout.baking_item_checked
    }

    private fun PurchaseBill.getProgress(): Int {
        // Unreceived gives step 1 and undelivered gives step 2. All four inspection states give
        // step 3, and any other status gives 0.
        return when (status()) {
            PurBillStatus.UN_RECEIVE -> 1
            PurBillStatus.UN_DELIVERY -> 2
            PurBillStatus.UN_INSPECTION,
            PurBillStatus.UN_INSPECTION_SUPPLY,
            PurBillStatus.UN_INSPECTION_ONLY,
            PurBillStatus.UN_INSPECTION_NOT_ONLY -> 3
            else -> 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder,
                         item: PurchaseBill) {
        helper.itemView.txt_demand.text = item.supplierName
        // Both dates use MM.dd, so a bill ordered on 3 May arriving 5 May reads 05.03 then 05.05.
        helper.itemView.txt_date.text = "${item.billDate("MM.dd")}订货，${item.billExecuteDate("MM.dd")}到货"
        helper.itemView.txt_desc.text = item.desc()
        helper.itemView.txt_status.text = item.status().value
        helper.itemView.pb_step.progress = item.getProgress()
        // billStatus 12 switches the row's form. For every other value the progress bar shows; for
        // 12 only the reject image and reason show.
        helper.itemView.pb_step.setVisibility(item.billStatus != 12)
        helper.itemView.img_reject.setVisibility(item.billStatus == 12)
        helper.itemView.txt_reason.setVisibility(item.billStatus == 12)
        helper.itemView.txt_reason.text = item.reason
    }
}
