/*
 * Lists orders, showing each by the tail of its order number and its creation time, and marks one
 * row as selected, with the selection set from outside through setSelectedPosition. The selected
 * row is bold, in a darker colour, shows a check icon and has a white background, while the rows
 * on either side of it get rounded backgrounds.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * <p>
 * 扫码取货订单Adapter
 */
class LadingOrderAdapter :
    BaseQuickAdapter<OrderModel, BaseViewHolder>(R.layout.item_lading_order) {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: BaseViewHolder, item: OrderModel) {
        val txt_order_time = holder.getView<AppCompatTextView>(R.id.txt_order_time)
        val txt_order_no = holder.getView<AppCompatTextView>(R.id.txt_order_no)

        // Keeps the last five characters, so "ABC1234567" becomes "34567"; orderNO must have at
        // least five characters or substring throws.
        val formatOrderNo = item.orderNO.substring(item.orderNO.length - 5, item.orderNO.length)

        txt_order_no.text = mContext.getString(R.string.lading_order_no, formatOrderNo)

        // createTime is read as epoch milliseconds and shown in the device's default time zone.
        txt_order_time.text = SimpleDateFormat("HH:mm:ss").format(Date(item.createTime))

        txt_order_no.typeface = if (holder.adapterPosition == selectedPosition){
            Typeface.defaultFromStyle(Typeface.BOLD);
        }else{
            Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        txt_order_no.setTextColor(ContextCompat.getColor(mContext, if (holder.adapterPosition == selectedPosition) R.color.color_333333 else R.color.color_666666))

        holder.setVisible(R.id.iv_order_select,holder.adapterPosition == selectedPosition)

        holder.setBackgroundColor(R.id.root_item,ContextCompat.getColor(mContext, if (holder.adapterPosition == selectedPosition) R.color.base_white else R.color.color_F5F6F7))
        // These run after the background colour is set, so they replace it. With nothing selected
        // (-1), row 0 matches -1 + 1 and still gets the top-rounded background.
        if (holder.adapterPosition == selectedPosition + 1){
            holder.setBackgroundRes(R.id.root_item,R.drawable.item_good_one_level_top_circle)
        }
        if (holder.adapterPosition == selectedPosition - 1){
            holder.setBackgroundRes(R.id.root_item,R.drawable.item_good_one_level_bottom_circle)
        }
    }

    fun setSelectedPosition(position: Int){
        this.selectedPosition = position
        // Every row is rebound, because the old selection and the rows on both sides of it all
        // change appearance.
        notifyDataSetChanged()
    }
}
