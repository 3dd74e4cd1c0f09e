/*
 * Cash checkout screen. It seeds a number pad with the current order's unpaid total and recomputes
 * the tendered amount and change on every pad input. On confirm it passes both amounts to
 * posViewModel.cashPayment under the cash subject type. The pad listener writes paidAmt and
 * changeAmount, and confirm reads them later. After payment, an underpayment returns to the
 * previous screen and a full payment moves to the success screen. Leaving by back cancels the
 * zero-wiping first.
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
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.MobileNumberPadView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * 现金收银页面
 *
 */
@SuppressLint("CheckResult")
class CashPayFragment : BasePayFragment() {

    /**
     * Amount tendered, parsed from the pad text on each input change; it is lateinit, so it holds
     * no value until the pad reports input.
     */
    private lateinit var paidAmt: BigDecimal

    //订单待付金额
    private var orderUnpaidTotal: BigDecimal = BigDecimal.ZERO

    //找零
    private var changeAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Copies the unpaid total into orderUnpaidTotal, pre-fills the pad with it and shows it at two
     * decimals as the amount due.
     */
    private fun initData() {
        val data = posViewModel.currentOrder
        orderUnpaidTotal = data.orderUnpaidTotalAmt
        requireView().findViewById<MobileNumberPadView>(R.id.cash_pay_number_pad)
            .setInputValue(data.orderUnpaidTotalAmt)
        requireView().findViewById<AppCompatTextView>(R.id.tv_should_pay_value)
            .text = data.orderUnpaidTotalAmt.toScaledString(2)
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onBackClick(it)
        }
        requireView().findViewById<MobileNumberPadView>(R.id.cash_pay_number_pad)
            .onInputListener = object : MobileNumberPadView.OnInputListener {
                @SuppressLint("SetTextI18n")
                override fun onInputChanged(input: String) {
                    paidAmt = BigDecimal(input)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_actual_pay_value)
                        .text = paidAmt.toScaledString(2)
                    // Change is clamped at zero: with 50.00 due, typing 80 gives 30.00 change,
                    // while typing 30 gives 0.00 rather than a negative amount.
                    changeAmount = if (paidAmt > orderUnpaidTotal) {
                        paidAmt - orderUnpaidTotal
                    } else {
                        BigDecimal.ZERO
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.tv_change_amount_value)
                        .text = changeAmount.toScaledString(2)
                }

                override fun confirm(input: String) {
                    // The lambda runs as the payment callback: with 50.00 due and 30 paid it pops
                    // back to the previous screen instead of showing success; otherwise it
                    // navigates to the success screen.
                    posViewModel.cashPayment(paidAmt, changeAmount,
                        SubjectType.CASH.value) {
                        if (paidAmt < orderUnpaidTotal) {
                            findNavController().popBackStack()
                            return@cashPayment
                        }
                        findNavController().navigate(R.id.action_cashPayFragment_to_paySuccessFragment)
                    }
                }

            }

    }

    private fun onBackClick(it: View) {
        // Undoes any zero-wiping before leaving, as onBackPressed also does.
        cancelWipeZero()
        findNavController().popBackStack()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cash_pay, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so the pad listener is already set when initData seeds
        // the pad value.
        initView()
        initData()
        StatusBarCompat.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.base_blue)
        )
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    /**
     * Repeats initData's refresh of the unpaid total, pad value and amount-due text from
     * posViewModel.currentOrder; the actual-pay and change texts change only through the pad
     * listener.
     */
    override fun update() {
        val data = posViewModel.currentOrder
        orderUnpaidTotal = data.orderUnpaidTotalAmt
        requireView().findViewById<MobileNumberPadView>(R.id.cash_pay_number_pad)
            .setInputValue(data.orderUnpaidTotalAmt)
        requireView().findViewById<AppCompatTextView>(R.id.tv_should_pay_value)
            .text = data.orderUnpaidTotalAmt.toScaledString(2)
    }

    override fun onBackPressed() {
        cancelWipeZero()
        findNavController().navigateUp()
    }

    override fun onViewModelReady() {
        // Runs market activities for the cash subject group once the view model is ready.
        executeMarketActivity(SubjectGroup.cash)
    }

    companion object


}
