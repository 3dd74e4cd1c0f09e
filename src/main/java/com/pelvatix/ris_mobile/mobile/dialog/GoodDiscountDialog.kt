/*
 * Lets the user change the discount on the selected order good, either as a discount rate or as a
 * new final price, and saves the result through PosViewModel. onCreate binds the listeners, then
 * loadOrderData reads the selected order detail and the current order to set the subtotal, the
 * existing discount and the lowest rate and price allowed. Each edit in either field goes through
 * a TextWatcher into applyDiscountValue, which recomputes the discount amount, and refreshDisplay
 * copies the result into the other field. The updating flag wraps programmatic setText calls so
 * the watchers ignore them. inputMode, set when a field gains focus, decides which field drives
 * the calculation.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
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
import kotlinx.android.synthetic.main.dialog_goods_discount.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Listens for focus on both input fields so that onFocusChange can switch between rate mode and
 * price mode.
 */
class GoodDiscountDialog(private val activity: Activity) : BaseDialog(activity, R.style.inputDialog),
    View.OnFocusChangeListener {
//菜品金额
    private lateinit var goodSubtotalEx: BigDecimal
    //菜品折扣金额
    private lateinit var goodDiscount: BigDecimal
    //改价后菜品实收
    private lateinit var goodSubtotalAf: BigDecimal
    //菜品实际折扣
    private lateinit var goodDiscountNum: BigDecimal
    //订单剩余可优惠金额
    private lateinit var orderRemainAmt: BigDecimal
    /**
     * Fetched from the host activity's ViewModelProvider in loadOrderData, so the dialog reads and
     * writes the same order state as the activity.
     */
    private lateinit var posViewModel: PosViewModel

    /**
     * Holds the last accepted text from whichever field is driving. It starts as the loaded rate
     * and is overwritten by each watcher just before applyDiscountValue runs.
     */
    private var discountText = ""
    /**
     * True while refreshDisplay or refreshInputs write into the fields. Both watchers return early
     * on it; otherwise each programmatic setText would run the calculation again and the two
     * fields would keep updating each other.
     */
    private var updating = false

    //最大改价
    private var maxChangeAmount: BigDecimal = BigDecimal.ZERO

    //最大优惠
    private var maxDiscount: BigDecimal = BigDecimal.ZERO

    /**
     * Set when a field gains focus. The first non-empty change after that takes the branch that
     * re-sets the text and moves the cursor to the end, skipping leading-zero trimming, and then
     * clears the flag.
     */
    private var discountEditing = true
    private var changeAmountEditing = true

    /**
     * Companion fields are shared by every instance, so inputMode keeps the last mode chosen by
     * focus into the next dialog until a field gains focus again.
     */
    companion object {
        //1:折扣  2:改价
        private var inputMode = 1
        private val subjectType = SubjectType.ORDERGOOD
    }

    /**
     * The layout must be set before bindListeners and loadOrderData touch the synthetic views.
     * Listeners are already bound when loadOrderData calls refreshInputs, which is why
     * refreshInputs raises updating first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_goods_discount)
        setFullScreenLayout()
        bindListeners()
        loadOrderData()
    }

    /**
     * 折扣率转换成各菜品折扣
     */
    private fun applyDiscountValue(discountText: String) {
        // In rate mode the discount is subtotal × (100 − rate) / 100, rounded to 2 places: a
        // subtotal of 50 with "80" gives 50 × 20 / 100 = 10.00. In price mode the text is the new
        // price, so 50 with "40" also gives a discount of 10.
        goodDiscount = if (inputMode == 1) {//折扣输入
            // 设置点击确定后菜品实际折扣
            goodSubtotalEx.multiply(BigDecimal(100).subtract(BigDecimal(discountText))).toDouble()
                .div(BigDecimal(100).toDouble()).toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        } else {//改价模式下
            goodSubtotalEx.subtract(BigDecimal(discountText))
        }
        refreshDisplay()
    }

    private fun validateInput(): Boolean {
        // A lower rate means a deeper discount, so a rate below maxDiscount or a price below
        // maxChangeAmount is rejected with a toast. An empty field is read as 0 and fails whenever
        // the limit is above zero. Only the first failing check is reported.
        if (BigDecimal(et_discount.text.toString().ifEmpty { "0" }) < maxDiscount) {
            ToastUtil.showToast("您最多可折扣${maxDiscount.toScaledString(2)}折", context)
            return false
        } else if (BigDecimal(et_change_amount.text.toString().ifEmpty { "0" }) < maxChangeAmount) {
            ToastUtil.showToast("您最多可以改价为${maxChangeAmount.toScaledString(2)}", context)
            return false
        }
        return true
    }

    private fun updateDiscountNum() {
        // Computes rate = 100 − discount × 100 / subtotal. divide keeps the dividend's scale, and
        // the result is then set to 2 places. A discount of 10 on a subtotal of 50 gives 100 −
        // 1000/50 = 80.00. goodSubtotalEx is the divisor here, so it must be non-zero.
        goodDiscountNum = BigDecimal(100).subtract(goodDiscount.multiply(BigDecimal(100)).divide(goodSubtotalEx,RoundingMode.HALF_EVEN)).setScale(2,RoundingMode.HALF_UP)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDisplay() {
        /**折后金额*/
        goodSubtotalAf = goodSubtotalEx.subtract(goodDiscount)
        // Raised before the setText calls below so the watcher on the field being rewritten
        // returns early, then lowered at the end.
        updating = true
        //折扣模式下同步改价输入框，改价模式下同步折扣输入框
        if (inputMode == 1) {
            updateDiscountNum()
            // In rate mode only the price field is rewritten, from the subtotal minus the
            // discount. A price of zero is shown as an empty field.
            et_change_amount.setText(if (goodSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else {
                goodSubtotalAf.toScaledString(2)
            })
        } else {
            updateDiscountNum()
         // In price mode only the rate field is rewritten, from the rate just recomputed. A rate
         // of zero is shown as empty.
         et_discount.setText(if (goodDiscountNum.compareTo(BigDecimal.ZERO) == 0) "" else goodDiscountNum.toString())
        }
        // The title shows rate / 10 with trailing zeros removed: 80.00 becomes 8.000 and then "8",
        // giving 折扣（8折). A rate of 0 or exactly 100 shows only 折扣.
        tv_discount_title.text= if (goodDiscountNum.compareTo(BigDecimal.ZERO) != 0) {
            //折扣率保留两位小数后除以10，显示为x折
            if (goodDiscountNum.compareTo(BigDecimal.valueOf(100L)) != 0)
                "折扣（" + goodDiscountNum.setScale(2).divide(BigDecimal.TEN).stripTrailingZeros() + "折)"
            else
                "折扣"
        } else {
            "折扣"
        }
        updating = false
    }

    /**
     * 加载订单详情/订单号/菜品
     */
    private fun loadOrderData() {
        // Scoped to the hosting activity, so orderDetail is whatever good the activity last
        // selected.
        posViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
            PosViewModel::class.java
        )
        //获取当前选中菜品
        var model = posViewModel.orderDetail.value

        // The `!!` throws if no order detail has been selected.
        tv_product_name.text = model!!.productName

        // Subtotal = qty × (sale price + note amount); for example 2 × (20 + 5) = 50.
        goodSubtotalEx = model.goodsQty.multiply(model.goodsSalePrice.add(model.productNoteAmount))

        //菜品已优惠金额
        goodDiscount = model.goodsCouponAmt
        //订单剩余免单额度加上本菜品已优惠金额
        orderRemainAmt = posViewModel.getCurrentOrder().remainFreeAmt.add(model.goodsCouponAmt)
        //计算菜品折扣率，如果数据模型中有赋值则直接获取，如果没有，则根据金额进行计算
        if (model.discountNum == BigDecimal.ZERO){
            // With no stored rate, the rate is derived from the existing coupon amount using the
            // same formula as updateDiscountNum.
            goodDiscountNum = BigDecimal(100).subtract(BigDecimal(100).multiply(goodDiscount).divide(goodSubtotalEx,RoundingMode.HALF_EVEN)).setScale(2,RoundingMode.HALF_UP)
        }else{
            goodDiscountNum = model.discountNum
        }
        //当前折扣输入内容
        discountText = goodDiscountNum.toString()

        //订单剩余折扣率 = 100 - 剩余可优惠金额 * 100 / 菜品金额
        var orderRemainDiscount = (BigDecimal(100).subtract(BigDecimal(100).multiply(orderRemainAmt).divide(goodSubtotalEx,RoundingMode.HALF_EVEN))).setScale(2,RoundingMode.HALF_UP)
        //按用户最大折扣率计算的可优惠金额
        val remainAmount = (goodSubtotalEx.multiply(BigDecimal(100).subtract(App.service.basicData.user().goodMaxDiscountRate)).divide(BigDecimal(100),RoundingMode.HALF_EVEN)).setScale(2,RoundingMode.HALF_UP)
        //最低可输入折扣率取用户最大折扣率与订单剩余折扣率中较大者
        if (App.service.basicData.user().goodMaxDiscountRate > orderRemainDiscount){
            orderRemainDiscount = App.service.basicData.user().goodMaxDiscountRate
        }
        // Example: subtotal 50, a user maximum rate of 70, remainFreeAmt 5 and a coupon of 0. The
        // order rate is 100 − 500/50 = 90, and the larger of 70 and 90 becomes maxDiscount, so 90.
        maxDiscount = orderRemainDiscount
        //最大能改价的金额
        maxChangeAmount = goodSubtotalEx.subtract(if (remainAmount > orderRemainAmt) orderRemainAmt else remainAmount)
        // With the same numbers, remainAmount = 50 × 30 / 100 = 15. The smaller of 15 and 5 is
        // taken, so maxChangeAmount = 45. refreshInputs then fills both fields.
        refreshInputs()

    }

    private fun refreshInputs() {
        goodSubtotalAf = goodSubtotalEx.subtract(goodDiscount)

        updating = true
        et_change_amount.setText(if (goodSubtotalAf.compareTo(BigDecimal.ZERO) == 0) "" else goodSubtotalAf.toScaledString(2))
        if (goodSubtotalAf.compareTo(BigDecimal.ZERO) != 0) {
            // Putting the selection at the text's length places the cursor after the last digit.
            et_change_amount.setSelection(goodSubtotalAf.toScaledString(2)!!.length)
        }
        et_discount.setText(if (goodDiscountNum.compareTo(BigDecimal.ZERO) == 0) "" else goodDiscountNum.toScaledString(2))
        if (goodDiscountNum.compareTo(BigDecimal.ZERO) != 0) {
            et_discount.setSelection(goodDiscountNum.toScaledString(2)!!.length)
        }
        updating = false

    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // Because all text is selected on focus, the first keystroke replaces the displayed value.
        et_discount.setSelectAllOnFocus(true)
        et_change_amount.setSelectAllOnFocus(true)
        // throttleFirst lets only the first cancel tap in each second through.
        rv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismiss()
        }
        rv_confirm.setOnClickListener {
            // If the final price equals the subtotal and the good had no discount, nothing is saved and the dialog just closes.
            if (goodSubtotalEx == goodSubtotalAf && posViewModel.orderDetail.value!!.goodsCouponAmt.compareTo(BigDecimal.ZERO) == 0){
                dismiss()
            }else{
                confirmDiscount()

            }
        }
        et_discount.setOnFocusChangeListener(this)
        et_change_amount.setOnFocusChangeListener(this)
        // Both fields start with the 3 variant of DecimalDigitsInputFilter; each watcher swaps in
        // the 2 variant once typing begins, and focus restores the 3 variant.
        et_discount.setFilters(
            arrayOf<InputFilter>(
                DecimalDigitsInputFilter(3),
                InputFilter.LengthFilter(12)
            )
        )
        et_change_amount.setFilters(
            arrayOf<InputFilter>(
                DecimalDigitsInputFilter(3),
                InputFilter.LengthFilter(12)
            )
        )
        et_discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Skips changes written by refreshDisplay or refreshInputs.
                    if (updating) return;
                    et_discount.setFilters(
                        arrayOf<InputFilter>(
                            DecimalDigitsInputFilter(2),
                            InputFilter.LengthFilter(12)
                        )
                    )
                    var sText: String? = null
                    // Re-setting the same text here fires this watcher again, now with
                    // discountEditing false, so that nested call takes the trimming branch.
                    if (discountEditing && s.toString().isNotEmpty()) {
                        discountEditing = false
                        sText = s.toString()
                        et_discount.setText(sText)
                        //光标移到文本末尾
                        et_discount.setSelection(sText.length)
                    } else {
                        sText = if (s.toString().isEmpty()) "0" else s.toString()
                        //去掉开头多余的0
                        if (sText.startsWith("0") && sText.length > 1) {
                            if (!sText.startsWith("0.")) {
                                // Keeps only the last character, so "05" becomes "5". Text
                                // starting with "0." is left untouched.
                                sText = sText.substring(sText.length - 1, sText.length)
                                et_discount.setText(sText)
                                et_discount.setSelection(sText.length)
                            }
                        }
                    }
                    //超过100折
                    if (BigDecimal(sText).compareTo(BigDecimal(100)) > 0) {
                        ToastUtil.showToast("请输入正确的数", context)
                        et_discount.setText(R.string.one_hundred)
                        et_discount.setSelection(3)
                        return
                    }

                    discountText = sText
                    // Recomputes the discount amount and refreshes the other field.
                    applyDiscountValue(discountText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        //在bindListeners方法中处理 我们在输入框中输入内容时的监听事件， 当内容发生了改变就会不断的调用 onTextChanged方法，来更新金额
        et_change_amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Skips changes written by refreshDisplay or refreshInputs, as the rate
                    // watcher does.
                    if (updating) return
                    et_change_amount.setFilters(
                        arrayOf<InputFilter>(
                            DecimalDigitsInputFilter(2),
                            InputFilter.LengthFilter(12)
                        )
                    )
                    var sText: String
                    // Same first-edit and leading-zero handling as the rate field.
                    if (changeAmountEditing && s.toString().isNotEmpty()) {
                        changeAmountEditing = false
                        sText = s.toString()
                        et_change_amount.setText(sText)
                        et_change_amount.setSelection(sText.length)
                    } else {
                        sText = if (s.toString().isEmpty()) "0" else s.toString()
                        //去掉开头多余的0
                        if (sText.startsWith("0") && sText.length > 1) {
                            if (!sText.startsWith("0.")) {
                                sText = sText.substring(sText.length - 1, sText.length)
                                et_change_amount.setText(sText)
                                et_change_amount.setSelection(sText.length)
                            }
                        }
                    }
                    //超过输入额度
                    if (BigDecimal(sText) > goodSubtotalEx.setScale(2, RoundingMode.HALF_UP)) {
                        ToastUtil.showToast("请输入正确的数", context)
                        et_change_amount.setText(goodSubtotalEx.toScaledString(2))
                        et_change_amount.setSelection(goodSubtotalEx.toScaledString(2)!!.length)
                        return
                    }
                    discountText = sText
                    applyDiscountValue(discountText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    private fun confirmDiscount() {
        if (!validateInput()) return
        //确定菜品折扣
        var model = posViewModel.orderDetail.value
        // Passes the rate, the discount amount and inputMode, so the view model can tell which
        // value the user entered, along with the fixed ORDERGOOD subject type.
        posViewModel.setGoodDiscount(model!!,goodDiscountNum,goodDiscount,inputMode,subjectType)
        dismiss()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.et_discount -> {
                if (hasFocus) {
                    // Switches to rate mode, clears the other field's first-edit flag, and clears
                    // updating in case a refresh left it set.
                    discountEditing = true
                    changeAmountEditing = false
                    updating = false
                    inputMode = 1
                    et_discount.setFilters(
                        arrayOf<InputFilter>(
                            DecimalDigitsInputFilter(3),
                            InputFilter.LengthFilter(12)
                        )
                    )
                    et_discount.setSelectAllOnFocus(true)
                }
            }
            R.id.et_change_amount -> {
                if (hasFocus) {
                    // Mirror of the rate branch: switches to price mode and restores the 3 variant
                    // filter.
                    changeAmountEditing = true
                    discountEditing = false
                    updating = false
                    inputMode = 2
                    et_change_amount.setFilters(
                        arrayOf<InputFilter>(
                            DecimalDigitsInputFilter(3),
                            InputFilter.LengthFilter(12)
                        )
                    )
                    et_change_amount.setSelectAllOnFocus(true)
                }
            }
        }
    }

}
