/*
 * Shows a payment failure screen with the current order's amounts and a retry button that returns
 * to the previous screen. After onCreateView inflates the layout, onViewCreated calls setUp, which
 * wires the retry click and then loads the activity-scoped PosViewModel to fill three amount
 * fields. Because the view model is scoped to the hosting activity, the screen reads the same
 * order that other fragments of that activity worked on.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.NumberTextView
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.util.concurrent.TimeUnit

class PayFailureFragment : BaseFragment(){
    /**
     * Set in initData, so reading it before setUp has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var posViewModel: PosViewModel

    @SuppressLint("CheckResult")
    private fun initView(){
        requireView().findViewById<RoundTextView>(R.id.rv_pay_retry).clicks()
            .throttleFirst(1,  TimeUnit.SECONDS)
            .subscribe {
                findNavController().popBackStack()
            }
    }

    private fun initData(){
        // Because it is keyed to the activity, this returns the same PosViewModel instance that
        // other fragments of that activity get.
        posViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PosViewModel::class.java)

        posViewModel.currentOrder().let { order ->
            requireView().findViewById<NumberTextView>(R.id.tv_should_pay_value).text =
                order.actualRecvAmt.toScaledString(2)
            requireView().findViewById<NumberTextView>(R.id.tv_actual_pay_value).text =
                order.actualPayAmt.toScaledString(2)
            requireView().findViewById<NumberTextView>(R.id.tv_change_amount_value).text =
                order.changeAmt.toScaledString(2)
        }
    }

    private fun setUp(){
        initView()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_pay_failure,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    companion object
}
