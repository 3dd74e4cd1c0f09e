/*
 * Dialog for entering a manual payment amount for one subject, capped by the current order's
 * unpaid total. Showing it calls showDialog with the otherway group, and onPaymentDone loads the
 * unpaid total into amount and pre-fills the field with it. A TextWatcher reworks each edit: the
 * first keystroke replaces the prefill, leading zeros are trimmed, values above amount are cut
 * back, and confirm is enabled only for a nonzero value. Confirm parses the field and passes it to
 * posViewModel.manualRecord, dismissing in its callback.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.util.DecimalDigitsInputFilter
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_other_payment.*
import timber.log.Timber

class OtherPaymentDialog(context: Context, private val subject: SubjectModel) :
    BasePayDialog(context) {

    /**
     * Starts true so the watcher skips the first text change entirely; the first afterTextChanged
     * clears it for good.
     */
    private var suppressTextChange = true

    /**
     * Working copy of the text the watcher settles on; always assigned before it is read.
     */
    private lateinit var input: String

    /**
     * True until the watcher handles its first edit, so that edit replaces the prefilled amount
     * instead of appending to it.
     */
    private var replaceInput = true

    /**
     * Upper bound for the entered value; zero until onPaymentDone, so before then any positive
     * entry counts as too large.
     */
    private var amount = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_other_payment)
        setCanceledOnTouchOutside(false)
        setFullScreenLayout()
        initView()
    }

    override fun show() {
        super.show()
        showDialog(SubjectGroup.otherway)
    }

    private fun initView() {
        bindListeners()
        updateTitle()
    }

    private fun updateTitle() {
        tv_title.text = subject.subjectName
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // throttleFirst drops taps within one second of the last accepted one.
        rt_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            SoftInputUtil.hideSoftInput(context, et_payment_amount.windowToken)
            dismiss()
        }
        rt_confirm_payment.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Text that does not parse, such as "" or ".", leaves the dialog open and records
            // nothing.
            val enteredAmount = et_payment_amount.text.toString().toBigDecimalOrNull() ?: return@subscribe
            posViewModel.manualRecord(subject.subjectCode, enteredAmount) {
                SoftInputUtil.hideSoftInput(context, et_payment_amount.windowToken)
                dismiss()
            }
        }
        et_payment_amount.setSelectAllOnFocus(true)
        // The watcher swaps these for DecimalDigitsInputFilter(2) on every edit it handles.
        et_payment_amount.filters = arrayOf(
            DecimalDigitsInputFilter(3),
            InputFilter.LengthFilter(12)
        )
        et_payment_amount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (suppressTextChange) {
                    return
                }
                val enteredInput = s.toString()
                try {
                    et_payment_amount.filters = arrayOf(
                        DecimalDigitsInputFilter(2),
                        InputFilter.LengthFilter(12)
                    )
                    // The first keystroke replaces the prefilled amount with the typed character
                    if (replaceInput && enteredInput.isNotEmpty() && count > 0) {
                        replaceInput = false
                        // Takes just the typed character: typing "3" after the end of "12.50"
                        // gives start 5 and input "3".
                        input = enteredInput.substring(start, start + 1)
                        // setText fires the watcher again; replaceInput is now false, so that pass
                        // takes the else branch.
                        et_payment_amount.setText(input)
                        et_payment_amount.setSelection(input.length)
                    } else {
                        replaceInput = false
                        // An empty field counts as "0.00" for the checks below but is not written
                        // back.
                        input = if (enteredInput.isEmpty()) "0.00" else enteredInput
                        if (input.startsWith("0")) {
                            if (input.length > 1) {
                                if (!input.startsWith("0.")) {
                                    // A leading zero not followed by a dot keeps only the last
                                    // character, so "05" becomes "5".
                                    input = input.substring(input.length - 1, input.length)
                                    et_payment_amount.setText(input)
                                    et_payment_amount.setSelection(input.length)
                                }
                            }
                        }
                    }
                    // With amount 20, "25" collapses to "5"; a single over-limit character is
                    // replaced by amount at two decimals.
                    if (BigDecimal(input) > amount) {
                        input = if (input.length > 1) {
                            input.substring(input.length - 1, input.length)
                        } else {
                            amount.toScaledString(2) ?: "0.00"
                        }
                        et_payment_amount.setText(input)
                        et_payment_amount.setSelection(input.length)
                        ToastUtil.show("输入金额不能大于支付金额", context)
                    }
                    // compareTo ignores scale, so "0", "0.0" and "0.00" all disable confirm.
                    if (BigDecimal(input).compareTo(BigDecimal.ZERO) != 0) {
                        rt_confirm_payment.delegate.setBackgroundColor(Color.parseColor("#1DB8F2"))
                        rt_confirm_payment.isEnabled = true
                    } else {
                        rt_confirm_payment.delegate.setBackgroundColor(Color.parseColor("#591DB8F2"))
                        rt_confirm_payment.isEnabled = false
                    }
                } catch (e: Exception) {
                    // Parse errors, such as "." reaching BigDecimal, end the pass here with the
                    // button state unchanged.
                    Timber.e(e.printStackTrace().toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                suppressTextChange = false
            }

        })
    }

    override fun onPaymentDone() {
        super.onPaymentDone()
        amount = posViewModel.currentOrder().orderUnpaidTotalAmt
        // This setText also reaches the watcher, which skips it only while suppressTextChange is
        // still true.
        et_payment_amount.setText(amount.toScaledString(2))
        et_payment_amount.setSelection(et_payment_amount.text?.length ?: 0)
    }
}
