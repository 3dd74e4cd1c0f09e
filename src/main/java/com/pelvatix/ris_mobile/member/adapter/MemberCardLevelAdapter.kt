/*
 * Shows the name of each CardTypeLevel in a row and tints the row at selectedPosition, leaving
 * every other row white.
 */
package com.pelvatix.ris_mobile.member.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardTypeLevel

class MemberCardLevelAdapter :
    BaseQuickAdapter<CardTypeLevel, BaseViewHolder>(R.layout.item_order_type_method) {

    /**
     * -1 matches no row. Setting this repaints nothing until the rows are bound again, because
     * only convert reads it.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: CardTypeLevel) {
        holder.setText(R.id.tv_name, item.cardLevelName)
        holder.setBackgroundColor(
            R.id.tv_name,
            ContextCompat.getColor(
                mContext,
                if (holder.layoutPosition == selectedPosition) R.color.color_FFE7F3FA else R.color.base_white
            )
        )
    }
}
