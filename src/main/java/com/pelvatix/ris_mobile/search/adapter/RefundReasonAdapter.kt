/*
 * Shows the refund reasons as a single-choice list, with a selected or unselected icon on each
 * row. The caller sets the chosen row by position, and this redraws every row.
 */
package com.pelvatix.ris_mobile.search.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp

class RefundReasonAdapter : BaseQuickAdapter<OrderBackReasonResp, BaseViewHolder>(R.layout.mall_dialog_item_reason_list) {
    /**
     * The default of -1 matches no row, so no reason starts out selected.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: OrderBackReasonResp) {
        val itemSelect = holder.getView<AppCompatImageView>(R.id.iv_select)
        holder.setText(R.id.tv_reason_text, item.paramName)
        // The row's layout position is compared with the stored index to choose the icon.
        itemSelect.setImageResource(if ((holder.layoutPosition == selectedPosition))
            R.mipmap.icon_reason_select
        else
            R.mipmap.icon_reason_unselect
        )
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Every row is redrawn, so the row selected before gets its unselected icon back.
        notifyDataSetChanged()
    }
}
