/*
 * Lists the manual order entry types, picking an icon from each Subject's subjectCode and showing
 * its name. One row can be marked as selected through setSelectedPosition.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject

/**
 * <p>
 * 手工补单类型adapter
 */
class ManualTypeAdapter :
    BaseQuickAdapter<Subject, BaseViewHolder>(R.layout.item_manual_type_recycler) {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: Subject) {

        // Any code other than the five listed repair types falls back to the default icon.
        holder.setImageResource(
            R.id.iv_logo,
            when (item.subjectCode) {
                SubjectType.WECHATREPAIR.value -> R.mipmap.icon_manual_wechat
                SubjectType.ALIPAYREPAIR.value -> R.mipmap.icon_manual_alipay
                SubjectType.YUNSHANFUREPAIR.value -> R.mipmap.icon_manual_quick
                SubjectType.BANKCARDREPAIR.value -> R.mipmap.icon_manual_union
                SubjectType.THIRDREPAIR.value -> R.mipmap.icon_manual_coupon
                else -> R.mipmap.icon_manual_default
            }
        )
            .setText(R.id.tv_name, item.subjectName)

        val imageView = holder.getView<AppCompatImageView>(R.id.iv_logo)
        val txtName = holder.getView<AppCompatTextView>(R.id.tv_name)

        // Selection is shown through the views' selected state and a bold name. The unselected
        // branch resets both, since a recycled view may still carry the previous row's state.
        txtName.isSelected = holder.absoluteAdapterPosition == selectedPosition
        imageView.isSelected = holder.absoluteAdapterPosition == selectedPosition
        txtName.typeface = if (holder.absoluteAdapterPosition == selectedPosition)Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)

    }

    fun setSelectedPosition(position: Int){
        selectedPosition = position
        // Rebinds every row, so the old selection is cleared and the new one is drawn.
        notifyDataSetChanged()
    }

}
