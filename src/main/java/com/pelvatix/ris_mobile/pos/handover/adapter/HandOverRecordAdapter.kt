/*
 * Binds each shift-change record to a list row, showing the two people, the time, a fixed cash
 * payment label and the amounts as price strings. It highlights the one row whose adapter position
 * matches selectedPosition.
 */
package com.pelvatix.ris_mobile.pos.handover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.ShiftChangeRecord
import com.pelvatix.ris_mobile.util.toPriceString

class HandOverRecordAdapter : BaseQuickAdapter<ShiftChangeRecord, BaseViewHolder>(R.layout.item_handover_record_recycler) {
    /**
     * Adapter position of the highlighted row; -1 highlights none. It is internal, so writing it
     * directly skips the refresh that setSelectedPosition triggers.
     */
    internal var selectedPosition: Int = -1
    override fun convert(holder: BaseViewHolder, item: ShiftChangeRecord) {
        holder.setText(R.id.tv_handover_name_value, item.offgoPersion)
                .setText(R.id.tv_successor_name_value, item.oncomePersion)
                .setText(R.id.tv_handover_time_value, formatTimestamp(item.createTime, "MM-dd HH:mm:ss"))
                .setText(R.id.tv_pay_method_value, "现金")
                .setText(R.id.tv_goods_sale_total_amount_value, item.cashPayAmt.toPriceString())
                .setText(R.id.tv_member_store_value_amount_value, item.memberStoredAmt.toPriceString())
                .setText(R.id.tv_should_in_value, item.cashRealAmt.toPriceString())
                .setText(R.id.tv_actual_amount_value, item.cashRealCheckAmt.toPriceString())
                .setText(R.id.tv_petty_cash_value, item.pettycash.toPriceString())
                .setText(R.id.tv_diff_balance_value, item.differenceAmt.toPriceString())
        // The background is chosen from the holder's current position, so the blue highlight
        // follows the row at selectedPosition on every rebind.
        holder.setBackgroundRes(R.id.cl_root, if (holder.adapterPosition == selectedPosition) R.drawable.item_recharge_record_blue_bg else R.drawable.item_order_query_bg)
    }

    /**
     * Stores the selection and rebinds every row, so the old highlight is cleared and the new one
     * drawn.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
