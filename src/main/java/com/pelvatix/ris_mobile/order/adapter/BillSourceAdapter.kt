/*
 * Draws each Setting as one chip in a business type's source grid, showing sourceName and styling
 * the chip from isSelect. It only reads the flag. BillBusinessTypeAdapter changes the flag on the
 * Settings and calls notifyDataSetChanged to restyle the chips.
 */
package com.pelvatix.ris_mobile.order.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.Setting

class BillSourceAdapter : BaseQuickAdapter<Setting, BaseViewHolder>(
    R.layout.item_bill_source
) {

    override fun convert(helper: BaseViewHolder, item: Setting) {

        val tv: TextView = helper.getView<AppCompatTextView>(R.id.tv_item_bill_source)
        tv.text = item.sourceName
        // isSelect sets all three together: bold text with bg_assistant_select and color_1DB8F2,
        // or normal text with bg_assistant_normal and color_666666.
        tv.typeface = Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        helper.setBackgroundRes(R.id.tv_item_bill_source, if (item.isSelect) R.drawable.bg_assistant_select else R.drawable.bg_assistant_normal)
        helper.setTextColor(R.id.tv_item_bill_source, ContextCompat.getColor(mContext, if (item.isSelect) R.color.color_1DB8F2 else R.color.color_666666))
    }

}
