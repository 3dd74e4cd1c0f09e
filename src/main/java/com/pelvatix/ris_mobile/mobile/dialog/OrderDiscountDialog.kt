/*
 * Edits a whole-order discount, entered either as a percentage rate, where 100 means no discount,
 * or as the price after discount, and sends the result to PosViewModel. loadOrderData reads the
 * current order, works out the subtotal before discount and the lower limits for rate and price,
 * and then fills both fields. Focusing a field sets inputMode. Each edit then passes through that
 * field's TextWatcher into applyDiscount, which works out the discount amount and has
 * refreshAmounts rewrite the other field and the total. Every programmatic setText must be wrapped
 * in the updating flag so the watchers skip it, and confirm checks the limits before calling
 * changeOrderDiscountAmt.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.util.DecimalDigitsInputFilter
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class OrderDiscountDialog(private val activity: Activity) : BaseDialog(activity, R.style.inputDialog), View.OnFocusChangeListener {

    /**
     * These values live in the companion object, so all instances share them, and inputMode keeps
     * its last value when the dialog is opened again.
     */
    companion object {
        /**
         * Its value is passed to changeOrderDiscountAmt so the view model knows which kind of
         * adjustment this is.
         */
        private val subjectType = SubjectType.ORDERDISCOUNT

        // 折扣、改价的输入模式，1 为折扣，2 为折后金额，默认为1
        private var inputMode = 1
    }

    /**
     * Obtained through the host activity's ViewModelProvider, so it is the same instance that
     * other users scoped to that activity see.
     */
    private lateinit var posViewModel: PosViewModel

    // 整单折扣金额
    private lateinit var orderDiscount: BigDecimal
    // 整单原价
    private lateinit var orderSubtotalEx: BigDecimal
    // 整单折后金额
    private lateinit var orderSubtotalAf: BigDecimal
    // 折扣
    private lateinit var orderDiscountNum: BigDecimal
    // 整单最大赠送金额
    private lateinit var orderMaxFreeAmt: BigDecimal

    /**
     * Set to true while this class writes into the fields, so the TextWatchers return at once
     * instead of treating the change as user input.
     */
    private var updating = false

    /**
     * Holds the last accepted text from whichever field was edited, either a rate or a price.
     */
    private var discountInput = ""

    // 最大可改金额
    private var maxChangeAmount = BigDecimal.ZERO
    // 最大可折扣比例
    private var maxDiscountRate = BigDecimal.ZERO

    // true 折扣
    private var discountFocused = true
    /**
     * Both flags mean the field has just gained focus and its next non-empty edit is the first
     * one; that edit clears the flag.
     */
    private var changeAmountFocused = true

    /**
     * In mode 1, s is a rate: with a subtotal of 200 and s = "85", the remaining 15 gives
     * 200×15/100 = 30.00 off. In mode 2, s is the target price, so "170" also gives 30 off. Text
     * that BigDecimal cannot parse throws here.
     */
    private fun applyDiscount(s: String) {
        orderDiscount = if (inputMode == 1) {
            val remainRate = BigDecimal(100).subtract(BigDecimal(s))
            // The division goes through Double before it is rounded to two places with HALF_UP.
            val discountAmount = orderSubtotalEx.multiply(remainRate).toDouble() / BigDecimal(100).toDouble()
            BigDecimal(discountAmount.toString()).setScale(2, RoundingMode.HALF_UP)
        } else {
            orderSubtotalEx.subtract(BigDecimal(s))
        }
        refreshAmounts()
    }

    /**
     * Checks both fields whatever the mode. An empty field counts as 0, so it fails whenever the
     * matching limit is above zero. Only one toast is shown, for the rate check first, and the
     * method returns true only when neither value is below its limit.
     */
    private fun validateInput(): Boolean {
        val errorMessage =
            if (BigDecimal(findViewById<EditText>(R.id.et_discount).text.toString().ifEmpty { "0" }).compareTo(maxDiscountRate) < 0) {
                "您最多可折扣${maxDiscountRate.toScaledString(2)}折"
            } else if (BigDecimal(findViewById<EditText>(R.id.et_change_amount).text.toString().ifEmpty { "0" }).compareTo(maxChangeAmount) < 0) {
                "您最多可以改价为${maxChangeAmount.toScaledString(2)}"
            } else{
                return true
            }
            ToastUtil.show(errorMessage, context)

        return false
    }

    private fun computeDiscountNum() {
        // The quotient keeps the scale of orderDiscount×100: 30.00 off 200 gives 3000.00/200 =
        // 15.00, so the rate is 85.00. orderSubtotalEx must be nonzero, because BigDecimal.divide
        // throws on zero.
        val rate = BigDecimal(100).subtract(orderDiscount.multiply(BigDecimal(100)).divide(orderSubtotalEx, RoundingMode.HALF_EVEN))
        orderDiscountNum = rate.setScale(2, RoundingMode.HALF_UP)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmounts() {
        orderSubtotalAf = orderSubtotalEx.subtract(orderDiscount)
        updating = true
        if (inputMode == 1) {
            computeDiscountNum()
            findViewById<EditText>(R.id.et_change_amount).setText(if (orderSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else orderSubtotalAf.toScaledString(2))
        } else {
            computeDiscountNum()
            findViewById<EditText>(R.id.et_discount).setText(if (orderDiscountNum.compareTo(BigDecimal.ZERO) == 0) "" else orderDiscountNum.toString())
        }
        // A rate of 85.00 is shown as 85.00/10 = 8.50, stripped to 8.5, in the title. A rate of 0
        // or 100 shows the plain title.
        findViewById<TextView>(R.id.tv_discount_title).text = if (orderDiscountNum.compareTo(BigDecimal.ZERO) != 0) {
            if (orderDiscountNum.compareTo(BigDecimal.valueOf(100)) != 0) {
                "折扣（${orderDiscountNum.setScale(2).divide(BigDecimal.TEN).stripTrailingZeros()}折)"
            } else {
                "折扣"
            }
        } else {
            "折扣"
        }

        findViewById<TextView>(R.id.tv_total_amount).text = if (orderSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else orderSubtotalAf.toScaledString(2)

        updating = false
    }

    /**
     * Must run after setContentView, because it writes into the views through refreshViews.
     */
    private fun loadOrderData() {
        posViewModel = context.toAppCompatActivity().run {
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        }.get(PosViewModel::class.java)
        val order = posViewModel.currentOrder

        // The order's current whole-order discount is added back to both amounts, because this
        // dialog replaces that discount rather than adding to it.
        orderMaxFreeAmt = order.remainFreeAmt.add(order.orderDiscountTotal)

        orderSubtotalEx = order.discountUnpaidTotalAmt.add(order.orderDiscountTotal)
        orderDiscount = order.orderDiscountTotal
        // When the stored rate equals BigDecimal.ZERO, the rate is rebuilt from the amounts with
        // the same formula as computeDiscountNum.
        orderDiscountNum = if (order.discountNum == BigDecimal.ZERO) {
            BigDecimal(100).subtract(orderDiscount.multiply(BigDecimal(100)).divide(orderSubtotalEx, RoundingMode.HALF_EVEN)).setScale(2, RoundingMode.HALF_UP)
        } else {
            order.discountNum
        }
        discountInput = orderDiscountNum.toString()

        // 最大可折扣比例
        val rateA = BigDecimal(100).subtract(orderMaxFreeAmt.multiply(BigDecimal(100)).divide(orderSubtotalEx, RoundingMode.HALF_EVEN)).setScale(2, RoundingMode.HALF_UP)
        // 用户最大可折扣金额
        val rateB = orderSubtotalEx.multiply(BigDecimal(100).subtract(App.service.basicData.user().maxFullDiscountRate)).divide(BigDecimal(100), RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_UP)
        val rateC = App.service.basicData.user().maxFullDiscountRate
        // A lower rate means a larger discount, so the larger of the two floors is the stricter
        // one. With subtotal 200, maxFree 50 and a user rate of 80, rateA is 75.00 and the floor
        // becomes 80.
        maxDiscountRate = if (rateC.compareTo(rateA) > 0) rateC else rateA
        // 整单最大可赠金额
        val amountA = if (rateB.compareTo(orderMaxFreeAmt) > 0) orderMaxFreeAmt else rateB
        // Continuing that example, rateB is 200×20/100 = 40.00, amountA is min(40.00, 50) = 40.00,
        // and the lowest allowed price is 160.00.
        maxChangeAmount = orderSubtotalEx.subtract(amountA)

        refreshViews()
    }

    /**
     * Fills both fields from scratch and puts each cursor at the end of its text. A zero amount or
     * rate leaves its field empty rather than showing 0.
     */
    private fun refreshViews() {
        orderSubtotalAf = orderSubtotalEx.subtract(orderDiscount)
        updating = true
        findViewById<EditText>(R.id.et_change_amount).setText(if (orderSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else orderSubtotalAf.toScaledString(2))
        findViewById<TextView>(R.id.tv_total_amount).text = if (orderSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else orderSubtotalAf.toScaledString(2)
        if (orderSubtotalAf.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<EditText>(R.id.et_change_amount).setSelection(orderSubtotalAf.toScaledString(2)!!.length)
        }

        findViewById<EditText>(R.id.et_discount).setText(if (orderDiscountNum.compareTo(BigDecimal.ZERO) == 0) "" else orderDiscountNum.toScaledString(2))
        if (orderDiscountNum.compareTo(BigDecimal.ZERO) != 0) {
            findViewById<EditText>(R.id.et_discount).setSelection(orderDiscountNum.toScaledString(2)!!.length)
        }
        updating = false
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        findViewById<EditText>(R.id.et_discount).setSelectAllOnFocus(true)
        findViewById<EditText>(R.id.et_change_amount).setSelectAllOnFocus(true)

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot dismiss or confirm twice.
        findViewById<RoundTextView>(R.id.rv_cancel).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onCancelClick(it)
        }
        findViewById<RoundTextView>(R.id.rv_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onConfirmClick(it)
        }
        findViewById<EditText>(R.id.et_discount).onFocusChangeListener = this
        findViewById<EditText>(R.id.et_change_amount).onFocusChangeListener = this

        // Both fields start with argument 3, switch to 2 on their first edit, and get 3 back when
        // they regain focus. LengthFilter caps input at 12 characters.
        findViewById<AppCompatEditText>(R.id.et_discount).filters = arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
        findViewById<AppCompatEditText>(R.id.et_change_amount).filters = arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
        findViewById<EditText>(R.id.et_discount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (updating) {
                        return
                    }
                    // Re-entered calls from this watcher's own setText land here too, because
                    // updating stays false during them.
                    findViewById<AppCompatEditText>(R.id.et_discount).filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(12))

                    val updatedDiscountText =
                        if (discountFocused && s.toString().isNotEmpty()) {
                            // Writing back the same text re-enters this watcher with the flag
                            // already cleared, so that nested call takes the else branch and
                            // applies the value. The outer call then applies it again.
                            discountFocused = false
                            s.toString().also {
                                findViewById<EditText>(R.id.et_discount).setText(it)
                                findViewById<EditText>(R.id.et_discount).setSelection(it.length)
                            }
                    } else {
                        val t = if (s.toString().isEmpty()) "0" else s.toString()
                        // Typing after a lone zero keeps only the last character, so "07" becomes
                        // "7", while "0.5" is kept as it is.
                        if (t.startsWith("0") && t.length > 1 && !t.startsWith("0.")) {
                            t.substring(t.length - 1, t.length).also {
                                findViewById<EditText>(R.id.et_discount).setText(it)
                                findViewById<EditText>(R.id.et_discount).setSelection(it.length)
                            }
                        } else {
                            t
                        }
                    }
                        // A rate above 100 is refused with a toast. The field is reset to the
                        // one_hundred string resource with the cursor at position 3, and nothing
                        // is applied from this call.
                        if (BigDecimal(updatedDiscountText).compareTo(BigDecimal(100)) > 0) {
                            ToastUtil.show("请输入正确的数", context)
                            findViewById<EditText>(R.id.et_discount).setText(R.string.one_hundred)
                            findViewById<EditText>(R.id.et_discount).setSelection(3)
                            return
                        }

                    discountInput = updatedDiscountText
                    applyDiscount(discountInput)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<AppCompatEditText>(R.id.et_change_amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (updating) {
                        return
                    }
                    findViewById<EditText>(R.id.et_change_amount).filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(12))

                    val updatedChangeText =
                        if (changeAmountFocused && s.toString().isNotEmpty()) {
                            changeAmountFocused = false
                            s.toString().also {
                                findViewById<EditText>(R.id.et_change_amount).setText(it)
                                findViewById<EditText>(R.id.et_change_amount).setSelection(it.length)
                            }
                        } else {
                            val t = if (s.toString().isEmpty()) "0" else s.toString()
                            if (t.startsWith("0") && t.length > 1 && !t.startsWith("0.")) {
                                t.substring(t.length - 1, t.length).also {
                                    findViewById<EditText>(R.id.et_change_amount).setText(it)
                                    findViewById<EditText>(R.id.et_change_amount).setSelection(it.length)
                                }
                            } else {
                                t
                            }
                        }

                    // The price may not exceed the subtotal rounded to two places; a larger value
                    // puts the subtotal back into the field.
                    if (BigDecimal(updatedChangeText).compareTo(orderSubtotalEx.setScale(2, RoundingMode.HALF_UP)) > 0) {
                        ToastUtil.show("请输入正确的数", context)
                        findViewById<EditText>(R.id.et_change_amount).apply {
                            setText(orderSubtotalEx.toScaledString(2))
                            setSelection(orderSubtotalEx.toScaledString(2)!!.length)
                        }
                        return
                    }

                    // applyDiscount reads this text as a price only because focusing this field
                    // set inputMode to 2.
                    discountInput = updatedChangeText
                    applyDiscount(discountInput)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Sends the rate, the discount amount and the mode, so the view model gets both forms of the
     * discount.
     */
    private fun confirm() {
        if (!validateInput()) {
            return
        }

        posViewModel.changeOrderDiscountAmt(orderDiscountNum, orderDiscount, inputMode, subjectType.value)

        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_order_discount)
        setFullScreenLayout()

        // The listeners are attached before the data is loaded, and the updating flag in
        // refreshViews keeps them from firing during that first fill.
        bindListeners()
        loadOrderData()
    }

    /**
     * Only gaining focus matters. The return inside run leaves onFocusChange itself, so losing
     * focus changes nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_discount -> hasFocus.run {
                if (!hasFocus) return
                discountFocused = this
                changeAmountFocused = false
                // updating is cleared only when the rate field gains focus, not when the price
                // field does.
                updating = false
                inputMode = 1
                findViewById<AppCompatEditText>(R.id.et_discount).filters = arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
                findViewById<EditText>(R.id.et_discount).setSelectAllOnFocus(true)
            }
            R.id.et_change_amount -> hasFocus.run {
                if (!hasFocus) return
                changeAmountFocused = this
                discountFocused = false
                inputMode = 2
                findViewById<AppCompatEditText>(R.id.et_change_amount).filters = arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
                findViewById<EditText>(R.id.et_change_amount).setSelectAllOnFocus(true)
            }
        }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * Called from the throttled confirm-button subscription set up in bindListeners.
     */
    private fun onConfirmClick(view: View?) {

        // If the price is unchanged and the order has no discount to take off, the dialog just
        // closes, without validating or sending anything.
        if (orderSubtotalEx == orderSubtotalAf && posViewModel.currentOrder.orderDiscountTotal.compareTo(BigDecimal.ZERO) == 0) {
            dismiss()
        } else {
            confirm()
        }
    }

}
