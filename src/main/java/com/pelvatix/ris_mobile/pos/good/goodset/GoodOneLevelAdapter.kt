/*
 * Draws the first-level category list, in which at most one row is marked selected. Each bind
 * compares the holder's adapter position with selectedPosition to choose weight, text colour, the
 * selection indicator and the background. The rows directly above and below the selection then get
 * a rounded drawable in place of the flat colour.
 */
package com.pelvatix.ris_mobile.pos.good.goodset

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel

class GoodOneLevelAdapter :
    BaseQuickAdapter<GoodCategoryModel, BaseViewHolder>(R.layout.item_good_one_level) {

    /**
     * -1 selects no row. Callers must pass positions in the same terms as helper.adapterPosition.
     */
    private var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: GoodCategoryModel) {
        val one_level = helper.getView<TextView>(R.id.txt_good_one_level)
        one_level.text = item.categoryName

        //根据adapter.adapterPosition与选中的selectedPosition是否相等来确定当前item是否选中
        one_level.typeface =
            if (helper.adapterPosition == selectedPosition) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )//字体加粗
        one_level.setTextColor(ContextCompat.getColor(mContext,if (helper.adapterPosition == selectedPosition) R.color.color_333333 else R.color.color_666666))

        //选中状态处理
        helper.setVisible(R.id.iv_good_one_level_select, helper.adapterPosition == selectedPosition)
        //item背景色处理
        helper.setBackgroundColor(R.id.fl_one_level_parent,ContextCompat.getColor(mContext,if(helper.adapterPosition == selectedPosition) R.color.base_white else R.color.color_F5F6F7))
        //item的top和bottom圆角处理
        if (helper.adapterPosition == selectedPosition + 1) {
            // setBackgroundRes replaces the colour set just above. Example: if selectedPosition is
            // 3, row 4 gets the top-rounded drawable and row 2 the bottom one. If it is -1, row 0
            // matches selectedPosition + 1 and gets the top drawable.
            helper.setBackgroundRes(
                R.id.fl_one_level_parent,
                R.drawable.item_good_one_level_top_circle
            )
        }
        if (helper.adapterPosition == selectedPosition - 1) {
            helper.setBackgroundRes(
                R.id.fl_one_level_parent,
                R.drawable.item_good_one_level_bottom_circle
            )
        }
    }

    /**
     * Every row is rebound because the old and new selected rows and their neighbours all change
     * look.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }
}
