/*
 * Lists the promotions applied to the current order, each with the order's goods that a matching
 * coupon entry ties to it. onViewCreated runs initView and then initData, which reads an
 * activity-scoped PosViewModel. The "type" argument picks the source: with 1, all executed history
 * promotions; otherwise only the single executed promotion. Each promotion's goods list is then
 * rebuilt from the current order and handed to the adapter, so initView must run first because it
 * creates that adapter. Back, from the system or the toolbar icon, returns to the settle screen.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.PromotionInfoAdapter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.throttleClicks
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.isMemberCouponPromotion
import com.pelvatix.ris_mobile.ris_core.model.order.transformGoods
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

class PromotionInfoFragment : BasePressBackFragment() {

    private lateinit var promotionInfoAdapter: PromotionInfoAdapter
    private lateinit var posViewModel: PosViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_promotion_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
        // The status bar is recolored and switched to dark icons each time the view is created, to
        // match this screen's light header.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    override fun onBackPressed() {
        // Not inclusive, so every destination above settleFragment is popped and settleFragment
        // itself stays on top.
        findNavController().popBackStack(R.id.settleFragment, false)
    }

    private fun initContent() {
        initView()
        initData()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val aciv_back: AppCompatImageView = requireView().findViewById(R.id.aciv_back)
        // throttleFirst lets one tap through and drops any further taps within the next second, so
        // a quick double tap pops the stack only once.
        aciv_back.throttleClicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onBackClick)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.rv_promotion)
        promotionInfoAdapter = PromotionInfoAdapter()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // dpToPx(8) is truncated to a whole pixel count for the gap between items.
            addItemDecoration(SpaceItemDecoration(dpToPx(8).toInt()))
            adapter = promotionInfoAdapter
        }
    }

    private fun initData() {
        // Scoped to the activity, so this reads the same promotion and order state that other
        // fragments of that activity wrote.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        // With no arguments nothing is loaded and the list stays empty; a missing "type" reads as
        // 0 and takes the single-promotion branch.
        arguments?.apply {
            val promotions: ArrayList<ExecuteHistoryPromotion>
            if (getInt("type") == 1) {
                val actv_title: AppCompatTextView = requireView().findViewById(R.id.actv_title)
                actv_title.text = getString(R.string.mobile_total_promotion_info)
                promotions = arrayListOf()
                val model = posViewModel.executeHistoryPromotions.value
                model?.let {
                    // The list holds the view model's own promotion objects, so resetting and
                    // filling goods below changes them in the view model too.
                    promotions.addAll(it)
                }
                // goods is cleared first so that opening this screen again rebuilds the list
                // rather than appending the same goods twice.
                promotions.forEach { promotion ->
                    promotion.goods = arrayListOf()
                    // Each good is added at most once per promotion: find stops at its first
                    // matching coupon entry, and goods with no match are skipped.
                    posViewModel.currentOrder().goodList.forEach { goods ->
                        // Match by coupon password for member coupons, by pay ID for coupon promotions, else by activity ID
                        val tempGoodsCoupon: OrderGoodCouponModel? = goods.goodsCouponList.find {
                            // The non-empty check guards the [0] access; only the first coupon's
                            // password is compared.
                            if (!promotion.coupon.isNullOrEmpty() && promotion.preferentialType.isMemberCouponPromotion()) {
                                it.giftItemNoLst == promotion.coupon!![0].couponPWD
                            } else if (promotion.preferentialType == PreferentialType.TYPE_PROMOTION_COUPON.value.toInt()) {
                                it.payID == promotion.payID
                            } else {
                                it.promotionID == promotion.activityId
                            }
                        }
                        tempGoodsCoupon?.apply {
                            // Inside apply, discountAmt is the matched coupon entry's amount, so
                            // each good is converted with the discount that applied to it.
                            val temp = goods.transformGoods(discountAmt)
                            promotion.goods += temp
                        }
                    }
                }
            } else {
                val actv_title: AppCompatTextView = requireView().findViewById(R.id.actv_title)
                actv_title.text = getString(R.string.mobile_single_promotion_info)
                promotions = arrayListOf()
                // Same matching as the type 1 branch, but over a list holding at most this one
                // promotion; if it is null the list stays empty.
                val model = posViewModel.executeHistoryPromotion.value
                model?.let {
                    promotions.add(it)
                }
                promotions.forEach { promotion ->
                    promotion.goods = arrayListOf()
                    posViewModel.currentOrder().goodList.forEach { goods ->
                        // Match by coupon password for member coupons, by pay ID for coupon promotions, else by activity ID
                        val tempGoodsCoupon: OrderGoodCouponModel? = goods.goodsCouponList.find {
                            if (!promotion.coupon.isNullOrEmpty() && promotion.preferentialType.isMemberCouponPromotion()) {
                                it.giftItemNoLst == promotion.coupon!![0].couponPWD
                            } else if (promotion.preferentialType == PreferentialType.TYPE_PROMOTION_COUPON.value.toInt()) {
                                it.payID == promotion.payID
                            } else {
                                it.promotionID == promotion.activityId
                            }
                        }
                        tempGoodsCoupon?.apply {
                            val temp = goods.transformGoods(discountAmt)
                            promotion.goods += temp
                        }
                    }
                }
            }
            // Runs for both branches and replaces whatever the adapter showed before.
            promotionInfoAdapter.setNewData(promotions)
        }
    }

    /**
     * The clicked view is ignored; this exists to fit the subscribe callback signature.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }
}
