/*
 * Shows the result of a finished payment, reading the current order's amounts and any member gifts
 * from an activity-scoped PosViewModel. onViewCreated runs initView first, which picks the buttons
 * by Config.isPrintAuto and wires their clicks, then initData, which fetches the shared view
 * models, clears the chosen member and fills the text. Gifts are listed once and then cleared from
 * the view model. Both continue buttons return to homeFragment.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import kotlinx.android.synthetic.main.fragment_pay_success.*
import qiu.niorgai.StatusBarCompat
import java.util.concurrent.TimeUnit

class PaySuccessFragment : BaseFragment() {
    /**
     * Assigned in initData. initView's print handler reads it only when tapped, which is after
     * initData has run.
     */
    lateinit var posViewModel: PosViewModel
    lateinit var memberViewModel: MemberViewModel

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.base_white));
        StatusBarCompat.changeToLightStatusBar(requireActivity());
    }

    private fun initData() {
        // Scoped to the activity, so this is the same PosViewModel that the payment screens
        // filled. NewInstanceFactory builds one only if the activity has none yet.
        posViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
                PosViewModel::class.java
            )
        // With 自动打印 on (the default) no print button shows: the paid order's receipt prints here.
        if (Config.isPrintAuto == 1) posViewModel.printOrder()

        observeLiveData(posViewModel.memberGifts) {
            // updateGiftText writes null back after rendering, so this check ignores that echo.
            if (it != null) {
                updateGiftText()
            }
        }
        memberViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
                MemberViewModel::class.java
            )

        //清空已选择的会员
        memberViewModel.cardInfoLiveData.value = null
        val posOrder = posViewModel.currentOrder
        tv_should_pay_value.text = posOrder.actualRecvAmt.toScaledString(2)
        tv_actual_pay_value.text = posOrder.actualPayAmt.toScaledString(2)
        tv_change_amount_value.text = posOrder.changeAmt.toScaledString(2)
        updateGiftText()
    }

    private fun updateGiftText() {
        val posMemberGifts = posViewModel.memberGifts.value

        posMemberGifts?.let {
            // An empty list hides the gift group but still falls through, which leaves tv_gift
            // empty.
            if (posMemberGifts.isEmpty()) {
                group_gift.hideView()
            } else {
                group_gift.showView()
            }
            val builder = StringBuilder()
            // Puts a newline between entries but none after the last: gifts A and B give A(一张), a
            // newline, then B(一张).
            posMemberGifts.forEachIndexed { index, memberGift ->
                builder.append(
                    if (index != posMemberGifts.size - 1) memberGift.giftName + "(一张)\n" else memberGift.giftName + "(一张)"
                )
            }
            tv_gift.text = builder.toString()
            // Consumes the list, so a later read of memberGifts gets null and the same gifts are
            // not listed twice.
            posViewModel.mutableMemberGifts.value = null
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Auto-print mode shows only rv_continue_order1. Manual mode shows rv_continue_order and
        // rv_print instead.
        if (Config.isPrintAuto == 1) {
            rv_continue_order1.showView()
            rv_continue_order.hideView()
            rv_print.hideView()
        } else {
            rv_continue_order1.hideView()
            rv_continue_order.showView()
            rv_print.showView()
        }
        rv_continue_order1.setOnClickListener {
            // Pops every destination above homeFragment and keeps home itself, because inclusive
            // is false.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // throttleFirst passes the first tap and drops the rest for one second: taps at 0 s, 0.4 s
        // and 1.2 s print at 0 s and 1.2 s.
        rv_print.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                posViewModel.printOrder()
            }

        rv_continue_order.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // Lets a long gift list scroll inside tv_gift instead of being cut off at the view's
        // height.
        tv_gift.movementMethod = ScrollingMovementMethod()
        tv_gift.isScrollbarFadingEnabled = true

    }
}
