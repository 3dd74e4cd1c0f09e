/*
 * Renders clerks by empName and styles only the row at selectedPosition as selected, through font
 * weight, background drawable and text colour.
 */
package com.pelvatix.ris_mobile.pos.handover.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean

class SuccessorAdapter : BaseQuickAdapter<ClerkBean, BaseViewHolder>(R.layout.item_bill_type) {
    /**
     * Starts at -1, a position no row has, so nothing is selected at first.
     */
    private var selectedPosition: Int = -1

    /**
     * Styling depends only on the holder's adapter position, not on the clerk, so the selection
     * stays with the position if the list data changes.
     */
    override fun convert(holder: BaseViewHolder, item: ClerkBean) {
        val textView = holder.getView<TextView>(R.id.tv_item_bill_type)
        textView.text = item.empName
        textView.typeface = if (holder.adapterPosition == selectedPosition) Typeface.defaultFromStyle(Typeface.BOLD)
        else
            Typeface.defaultFromStyle(Typeface.NORMAL)
        holder.setBackgroundRes(R.id.tv_item_bill_type, if (holder.adapterPosition == selectedPosition) R.drawable.bg_assistant_select else R.drawable.bg_assistant_normal)
        holder.setTextColor(R.id.tv_item_bill_type, if (holder.adapterPosition == selectedPosition) ContextCompat.getColor(mContext, R.color.color_1DB8F2) else ContextCompat.getColor(mContext, R.color.color_666666))
    }

    /**
     * Saves the position and triggers a full rebind.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
