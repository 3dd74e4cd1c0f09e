/*
 * Binds categories the same way as the second-level chip adapter, only inflating
 * item_good_two_level_all. The selected row, matched by adapter position, gets bold text and the
 * selected fill and text colours through the RoundTextView delegate. The other rows get the normal
 * colours.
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

class GoodTwoLevelAllAdapter : BaseQuickAdapter<GoodCategoryModel, BaseViewHolder>(R.layout.item_good_two_level_all) {
    /**
     * The default of -1 matches no adapter position, so all rows start unselected.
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
     * Position must be in adapter-position terms. A full rebind clears the old highlight and
     * applies the new one.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
