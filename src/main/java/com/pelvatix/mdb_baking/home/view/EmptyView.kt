/*
 * Shows a banner saying whether ordering is possible today, chosen by the isOrder code of a
 * BillControlData. The layout is inflated once at construction. Each later showStatus call either
 * hides the whole view (code 1) or makes it visible and fills the tip texts (codes 2 to 4).
 */
package com.pelvatix.mdb_baking.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.toShow
import com.pelvatix.supplychain.base.model.baking.BillControlData
import kotlinx.android.synthetic.main.baking_view_empty.view.*

class EmptyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_empty, null))
    }

    @SuppressLint("SetTextI18n")
    fun showStatus(data: BillControlData) {
        // Any code outside 1 to 4 changes nothing, so the view keeps its last visibility and
        // texts.
        when (data.isOrder) {
            1 -> visibility = View.GONE
            2 -> {
                visibility = View.VISIBLE
                // Each range gets a colon inserted after its second character: beginTime 0830 and
                // endTime 1100 become 08:30~11:00. Ranges are joined with a full-width comma. A
                // time shorter than two characters makes insert throw.
                txt_order_tip_desc.text = "今日订货时间是" + data.timeList.joinToString("，") {
                    StringBuilder(it.beginTime).insert(2,":").toString() + "~" + StringBuilder(it.endTime).insert(2, ":").toString()
                } + "\n到时候不要忘记订货哟！"
            }
            3 -> {
                visibility = View.VISIBLE
                txt_order_tip.text = "今日不可订货"
                txt_order_tip_desc.text =
                    "最近订货日是" + data.nextDate.toShow() + "\n到时候不要忘记订货哟！"
            }
            4 -> {
                visibility = View.VISIBLE
                txt_order_tip.text = "不可订货"
                txt_order_tip_desc.text = "未设置订货控制/没有可用的订货模版"
            }
            else -> {}
        }
    }
}
