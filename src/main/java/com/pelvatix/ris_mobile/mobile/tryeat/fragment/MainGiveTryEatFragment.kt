/*
 * Hosts two child pages in a ViewPager, TryEatRemainFragment first and GiveRemainFragment second,
 * with tab titles drawn by a MagicIndicator. The indicator's CommonNavigator paints a rounded line
 * behind clipped titles. Once the view exists, setupViews runs initView, which wires a throttled
 * back button to pop the navigation stack and then builds the pager and the indicator. Each resume
 * clears the order in the activity-scoped GiveEatViewModel and restyles the status bar.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.spToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import qiu.niorgai.StatusBarCompat
import java.util.concurrent.TimeUnit

class MainGiveTryEatFragment : BaseFragment() {

    /**
     * Titles are matched to pages by index, so this list must keep the same order and length as
     * fragments; getCount uses its size.
     */
    private val titles = listOf("试吃", "赠送")

    private val fragments: List<Fragment> = listOf(
        TryEatRemainFragment.newInstance(),
        GiveRemainFragment.newInstance()
    )

    // Shared with the activity so that the child pages see the same state
    private val viewModel: GiveEatViewModel by lazy {
        // Scoping to the activity gives every fragment of the same activity one shared instance;
        // NewInstanceFactory builds it through a no-argument constructor.
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )
            .get(GiveEatViewModel::class.java)
    }

    /**
     * The subscription is not stored, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst ignores further taps within one second of the first, so a double tap pops
        // the back stack only once.
        clicks(requireView().findViewById<AppCompatImageView>(R.id.iv_back))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findNavController().popBackStack()
            }
        setupPager()
    }

    private fun setupPager() {
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = PointsPagerAdapter(
            childFragmentManager,
            fragments
        )
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setBackgroundResource(R.drawable.round_indicator_bg)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
                    .apply {
                        // The half-height radius makes both ends fully round: if dpToPx(28) yields
                        // 84 px, roundRadius becomes 42f.
                        lineHeight = dpToPx(28)
                        roundRadius = lineHeight / 2f
                        setColors(Color.parseColor("#1DB8F2"))
                    }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = titles[index]
                    setTextColor(Color.parseColor("#333333"))
                    // The title text takes the clip colour where the indicator covers it, so the
                    // selected title reads white on the blue line.
                    setClipColor(Color.WHITE)
                    textSize = spToPx(12)
                    // Tapping a title only changes the pager page; the indicator follows through
                    // the binding made below.
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

        }
        val indicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .apply {
                navigator = commonNavigator
            }
        // The binding forwards the pager's scroll and selection events to the indicator, which is
        // what moves the line between titles.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    private fun setupViews() {
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_give_try_eat, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first display, so it also runs when the user
        // comes back from another screen.
        viewModel.clearOrder()
        // The colour and light icons are set again on each resume, so they apply whenever this
        // screen returns to the foreground.
        StatusBarCompat.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.color_EAEDF2)
        )
        StatusBarCompat.changeToLightStatusBar(
            requireActivity()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here and not in onCreateView because initView and setupPager need requireView
        // to return the inflated layout.
        setupViews()
    }
}
