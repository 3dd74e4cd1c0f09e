/*
 * Draws a second-level category list as rounded text chips and marks one row as selected. The fill
 * is set through the RoundTextView's delegate, not the view background, so the rounded shape
 * stays. The selected row gets bold text and the selected colour pair; every other row gets the
 * normal pair.
 */
package com.pelvatix.ris_mobile.pos.good.goodset

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.view.roundview.RoundViewDelegate

class GoodTwoLevelAdapter : BaseQuickAdapter<GoodCategoryModel, BaseViewHolder>(R.layout.item_good_two_level) {
    /**
     * Starts at -1, so no row is highlighted until a position is set.
     */
    private var selectedPosition: Int = -1
    override fun convert(helper: BaseViewHolder, item: GoodCategoryModel) {
        val two_level = helper.getView<RoundTextView>(R.id.txt_good_two_level)
        val viewDelegate: RoundViewDelegate = two_level.delegate
        two_level.text = item.categoryName
        //根据adapter.adapterPosition与选中的selectedPosition是否相等来确定当前item是否选中
        two_level.typeface =
            if (helper.adapterPosition == selectedPosition) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )//字体加粗
        viewDelegate.setBackgroundColor(ContextCompat.getColor(mContext, if (helper.adapterPosition == selectedPosition) R.color.color_E1F2FD else R.color.color_F5F6F7))
        two_level.setTextColor(
            ContextCompat.getColor(
                mContext, if (helper.adapterPosition == selectedPosition) R.color.color_1DB8F2 else R.color.color_666666
            )
        )
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its highlight
     * too.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
