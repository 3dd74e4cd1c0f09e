/*
 * Supplies MagicIndicator's common navigator with one title view per entry of titleList, and a
 * line indicator under the active title. Each title inflates view_home_navigator and shows the
 * text and the drawable at the same index. Its selected state and bold style are toggled from the
 * navigator's selection callbacks. Tapping a title moves the ViewPager to that index, and the new
 * selection arrives back through those same callbacks.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.dp
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HomeNavigatorAdapter(private val context: Context, private val myViewPager: ViewPager, private val titleList: List<String>, private val drawableIds: List<Int>) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // Only titleList sets the count, so drawableIds needs at least as many entries, or
        // getTitleView fails on the extra indices.
        return titleList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // In exact mode the line keeps the fixed width of 69 instead of matching the title's
        // width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = dp(69)
        indicator.lineHeight = dp(3)
        indicator.roundRadius = dp(1)
        indicator.setColors(ContextCompat.getColor(context,R.color.color_1DB8F2))
        // Different interpolators for the line's start and end edges make the two edges move at
        // different rates while the pager scrolls.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val commonTitleView = CommonPagerTitleView(context)

        // load custom layout
        val customLayout = R.layout.view_home_navigator
        commonTitleView.setContentView(customLayout)

        val titleIcon: ImageView = commonTitleView.findViewById(R.id.aciv_tag)
        val titleText: TextView = commonTitleView.findViewById(R.id.actv_title)
        titleText.text = titleList[index]
        titleIcon.setImageResource(drawableIds[index])

        commonTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // Setting isSelected on both views lets any state-based drawable or color in the
                // layout switch along with the page.
                titleIcon.isSelected = true
                titleText.isSelected = true
                titleText.setTypeface(Typeface.DEFAULT,Typeface.BOLD)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleIcon.isSelected = false
                titleText.isSelected = false
                titleText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL)
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }
        }

        // The click only changes the pager page; the bold and selected styling come from
        // onSelected, not from here.
        commonTitleView.setOnClickListener { myViewPager.currentItem = index }
        return commonTitleView
    }
}
