/*
 * Draws each DailyBillTypesRespItem as one chip showing billTypeName, styled the same way as the
 * bill source chips. The selection itself is decided outside this adapter, which only reads the
 * item's isSelect flag.
 */
package com.pelvatix.ris_mobile.order.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesRespItem

class BillTypeAdapter : BaseQuickAdapter<DailyBillTypesRespItem, BaseViewHolder>(
    R.layout.item_bill_type
) {

    override fun convert(helper: BaseViewHolder, item: DailyBillTypesRespItem) {

        val tv: TextView = helper.getView<AppCompatTextView>(R.id.tv_item_bill_type)
        tv.text = item.billTypeName
        tv.typeface = Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        // true gives bold text, bg_assistant_select and color_1DB8F2. false gives normal weight,
        // bg_assistant_normal and color_666666.
        helper.setBackgroundRes(R.id.tv_item_bill_type,if (item.isSelect) R.drawable.bg_assistant_select else R.drawable.bg_assistant_normal)
        helper.setTextColor(R.id.tv_item_bill_type, ContextCompat.getColor(mContext, if (item.isSelect) R.color.color_1DB8F2 else R.color.color_666666))
    }
}
