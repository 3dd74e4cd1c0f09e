/*
 * Refund screen with two tabs on a ViewPager, scan and search, each its own child fragment. The
 * navigator adapter builds one tab per title and icon and receives the pager. ViewPagerHelper
 * moves the indicator as the pages change.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.HomeNavigatorAdapter
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.concurrent.TimeUnit

/**
 * 退货: finds the goods to take back, by scanning (扫码录入) or by search (搜商品), one tab each.
 */
class NewRefundFragment : BaseFragment() {

    /**
     * titles, fragments and icons are read by the same index: entry 0 is the scan tab and entry 1
     * the search tab. The three lists must keep the same length and order.
     */
    private val titles = listOf("扫码录入", "搜商品")

    /**
     * The tab fragments are created together with this fragment, and the pager adapter returns
     * these same objects.
     */
    private val fragments = listOf(NewRefundScanFragment(), NewRefundSearchFragment())

    private val icons = listOf(R.drawable.selector_home_scan, R.drawable.selector_home_search)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_refund, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewpager)
        // childFragmentManager ties the tab fragments to this fragment's lifecycle rather than to
        // the activity's.
        viewPager.adapter = PointsPagerAdapter(childFragmentManager, fragments)
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode spreads the two tabs evenly over the full width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = HomeNavigatorAdapter(requireContext(), viewPager, titles, icons)
        val indicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(indicator, viewPager)
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { findNavController().popBackStack() }
    }
}
