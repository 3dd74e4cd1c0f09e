/*
 * Binds each MessageItem to a row of item_message_recycler through BaseQuickAdapter, which calls
 * convert for every bound row. It also keeps a selected row index so that a selection change
 * redraws both the old and the new row.
 */
package com.pelvatix.ris_mobile.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.MessageItem

class MessageAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message_recycler) {


    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        // Any readStatus other than "2" shows the status view.
        holder.setVisible(R.id.tv_status,item.readStatus != "2")
            .setText(R.id.tv_title,item.messageTitle)
            .setText(R.id.tv_date,item.publishDate.convertDatePattern(newPattern = "yyyy.MM.dd"))

    }
    private var selectedPosition = -1
    /**
     * 设置选择position
     */
    fun setSelectedPosition(position: Int) {
        // The old index is notified before selectedPosition is overwritten, and then the new one,
        // so both rows are rebound.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position);
    }
}
