/*
 * Shows a modal dialog where a weighed item's quantity and sale amount are entered, each field
 * recomputing the other from a per-unit price taken from the current OrderDetailModel. Two
 * TextWatchers pass typed text through leading-zero cleanup and an upper limit, then into
 * convertQuantityToAmount or convertAmountToQuantity. Those methods raise the updating flag so
 * their own setText calls do not re-trigger the watchers. An activity-scoped GoodViewModel can
 * swap the model at any time, after which the labels are rebound and the amount is recomputed.
 * Confirm validates both fields, writes the quantity into the model and hands it to
 * submitListener.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.DecimalDigitsInputFilter
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.isValidNumber
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Takes the order line to edit and a callback that only submitInput invokes. detailModel is a var
 * because the goods observer may replace it.
 */
class DialogInputQtyAmt(context: Context, private var detailModel: OrderDetailModel,private val submitListener: (OrderDetailModel) -> Unit) : BaseDialog(context, R.style.inputDialog), View.OnFocusChangeListener {

    /**
     * Set when the quantity field gains focus. The next non-empty edit there clears it and takes
     * the first-edit path in the quantity watcher.
     */
    private var quantityFocused: Boolean = true
    /**
     * Counterpart of quantityFocused for the amount field. Gaining focus on quantity sets it
     * false.
     */
    private var amountFocused: Boolean = true
    /**
     * Raised during each convert call so the setText calls inside it are ignored by both watchers.
     * Without it, writing the amount would fire the amount watcher, which would write the
     * quantity, and so on.
     */
    private var updating = false
    private var goodViewModel: GoodViewModel? = null
    /**
     * A null list is ignored. Otherwise the list is read back from the view model's LiveData
     * rather than from the argument.
     */
    private val goodsObserver = Observer<List<GoodModel>> {
        if (it != null) {
            goodViewModel?.let { vm -> applyGoodsList(vm.searchGoodsData) }
        }
    }

    /**
     * Matches on both goodsID and pluCode, so an entry with the same ID but another PLU code is
     * not taken. When nothing matches, the model becomes a default OrderDetailModel, and later
     * conversions use its price fields.
     */
    private fun applyGoodsList(data: LiveData<List<GoodModel>>){
        val v = data.value?.firstOrNull { it.goodsID == detailModel.goodsID && it.pluCode == detailModel.pluCode }
        detailModel = if (v!= null ) {
            v.goodTransform()
        } else {
            OrderDetailModel()
        }
        bindProductInfo()
        // The amount is recomputed from the quantity already typed so that it follows a price
        // change. Empty or invalid quantity text leaves both fields untouched.
        val weighValue = findViewById<AppCompatEditText>(R.id.et_input_quantity).text
        if (!weighValue.isNullOrEmpty() && isValidNumber(weighValue.toString())) {
            convertQuantityToAmount(
                weighValue.toString()
            )
        }
    }

    /**
     * 数量和金额输入转换规则
     * @param amount 金额
     */
    private fun convertAmountToQuantity(amount: String) {
        // The flag is cleared at the end. If a BigDecimal call throws first, it stays raised until
        // onFocusChange clears it.
        updating = true
        val amountNum = BigDecimal(amount)
        // 每单位重量对应的金额
        val goodsPrice = detailModel.goodsSalePrice.toDouble() / (detailModel.weighUnitper * 2)
        // The double goes through its string form, so binary rounding is carried along until
        // toScaledString scales it to three places.
        val weighValue = BigDecimal((amountNum.toDouble() / goodsPrice).toString())
        // On overflow the last amount character is dropped instead of clamping. With a per-unit
        // price of 5, an amount of 5000 gives 1000, so the amount becomes 500 and the weight 100.
        // The trimmed amount is not checked again.
        if (weighValue > BigDecimal("999.999")) {
            ToastUtil.show("重量不能超过999.999", context)
            val amountText =
                amount.substring(
                    0,
                    amount.length - 1
                )
            // 使用 setSelection 设置新的光标位置：
            findViewById<AppCompatEditText>(R.id.et_input_amount).setText(amountText)
            findViewById<AppCompatEditText>(R.id.et_input_amount).setSelection(amountText.length)
            // Trimming a one-character amount leaves an empty string, which BigDecimal cannot
            // parse, so the quantity is left as it was.
            if (amountText.isNotEmpty()) {
                val amountValue = BigDecimal(
                    amountText
                )
                val result = (BigDecimal((amountValue.toDouble() / goodsPrice).toString()))
                findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(
                    result.toScaledString(3)
                )

                findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelection(
                    result.toScaledString(3)?.length ?: 0
                )
            }
        } else {
            findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(weighValue.toScaledString(3))
        }
        updating = false
    }

    /**
     * Mirrors convertAmountToQuantity: it multiplies by the same per-unit price, writes the amount
     * with two decimals, and above 9999.99 drops the last quantity character. For example, a
     * per-unit price of 5 and a quantity of 2500 give 12500, so the quantity becomes 250 and the
     * amount 1250.
     */
    private fun convertQuantityToAmount(quantity: String) {
        updating = true
        val quantityValue = BigDecimal(quantity)
        // 每单位重量对应的金额
        val goodsPrice = detailModel.goodsSalePrice.toDouble() / (detailModel.weighUnitper * 2)
        val amountValue = BigDecimal((quantityValue.toDouble() * goodsPrice).toString())
        if(amountValue > BigDecimal("9999.99")){
            ToastUtil.show("金额不能超过9999.99",context)
            val quantityText =
                quantity.substring(
                    0,
                    quantity.length - 1
                )
            // 使用 setSelection 设置新的光标位置：
            findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(quantityText)
            findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelection(quantityText.length)
            if (quantityText.isNotEmpty()) {
                // Shadows the outer quantityValue and holds the trimmed quantity.
                val quantityValue = BigDecimal(
                    quantityText
                )
                val result = (BigDecimal((quantityValue.toDouble() * goodsPrice).toString()))
                findViewById<AppCompatEditText>(R.id.et_input_amount).setText(
                    result.toScaledString(2)
                )

                findViewById<AppCompatEditText>(R.id.et_input_amount).setSelection(
                    result.toScaledString(2)?.length ?: 0
                )
            }
        }else{
            findViewById<AppCompatEditText>(R.id.et_input_amount).setText(amountValue.toScaledString(2))
        }
        updating = false
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Taking the view model from the hosting activity's provider shares searchGoodsData with the
     * activity. If a value is already set, observing with an active owner delivers it at once, so
     * the views must already exist when this runs.
     */
    private fun initViewModel(){
        val goodViewModel =
            ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
                .get(GoodViewModel::class.java)
        this@DialogInputQtyAmt.goodViewModel = goodViewModel
        goodViewModel.searchGoodsData.observe(context.toAppCompatActivity(), goodsObserver)
    }

    private fun onConfirmClick(view: View) {
        submitInput()
    }

    @SuppressLint("CheckResult", "SetTextI18n", "ClickableViewAccessibility")
    private fun initInputViews() {
        // 数量字体
        val quantityTypeface =
            Typeface.createFromAsset(context.assets, "fonts/Let_s_go_Digital_Regular.ttf")
        findViewById<AppCompatEditText>(R.id.et_input_quantity).typeface =
            quantityTypeface
        // 金额字体
        val amountTypeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN Alternate Bold.ttf")
        findViewById<AppCompatEditText>(R.id.et_input_amount).typeface =
            amountTypeface

        bindProductInfo()
        findViewById<AppCompatTextView>(R.id.tv_weigh_value).text =
            context.getString(R.string.weigh_value_half_kg)

        // Clicks within one second of the last accepted one are dropped, so a double tap cannot
        // submit or dismiss twice.
        findViewById<RoundTextView>(R.id.rv_cancel).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onCancelClick(it)
            }

        findViewById<RoundTextView>(R.id.rv_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onConfirmClick(it)
            }
        findViewById<AppCompatEditText>(R.id.et_input_quantity).apply {
            // Quantity starts with DecimalDigitsInputFilter(4) and a 9-character limit. Its
            // watcher swaps in DecimalDigitsInputFilter(3) on each change, and onFocusChange
            // restores 4.
            this@apply.filters = arrayOf(DecimalDigitsInputFilter(4), InputFilter.LengthFilter(9))
        }
       
        findViewById<AppCompatEditText>(R.id.et_input_amount).apply {
            // Same swap for the amount: 3 here and on focus, 2 once its watcher runs.
            this@apply.filters = arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
        }
        // Select-all lets the first keystroke after focus replace the whole value, which is the
        // case the focus flags track.
        findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelectAllOnFocus(true)
        findViewById<AppCompatEditText>(R.id.et_input_amount).setSelectAllOnFocus(true)
        findViewById<AppCompatEditText>(R.id.et_input_amount).onFocusChangeListener = this
        findViewById<AppCompatEditText>(R.id.et_input_quantity).onFocusChangeListener = this
        findViewById<AppCompatEditText>(R.id.et_input_quantity).apply {
            this.setSelection(text?.length ?: 0)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only the convert methods' writes are skipped. This watcher's own setText
                    // calls run while updating is false, so each one re-enters this method with
                    // the new text.
                    if (updating) return
                    try {
                        findViewById<AppCompatEditText>(R.id.et_input_quantity).apply {
                            this@apply.filters = arrayOf(
                                DecimalDigitsInputFilter(3),
                                InputFilter.LengthFilter(9)
                            )
                        }
                        // First non-empty change after focus: the flag is cleared and the text
                        // written back. That write re-enters through the else branch and converts,
                        // and the outer call then converts the same text again.
                        var processQ = if (quantityFocused && s.toString().isNotEmpty()) {
                            quantityFocused = false
                            val text = s.toString()
                            findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(
                                text
                            )
                            findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelection(
                                text.length
                            )
                            text
                        } else {
                            // Empty text counts as 0, so clearing the field sets the amount from a
                            // zero quantity.
                            val text = if (s.toString().isEmpty()) "0" else s.toString()
                            // A leading zero not followed by a point collapses to the last
                            // character. For example, 0 then 7 gives 07, shown as 7, and 012
                            // becomes 2.
                            if (text.startsWith("0") && text.length > 1 && !text.startsWith("0.")) {
                                val lastDigit = text.substring(
                                    text.length - 1,
                                    text.length
                                )
                                findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(
                                    lastDigit
                                )
                                findViewById<AppCompatEditText>(R.id.et_input_quantity)
                                    .setSelection(
                                        lastDigit.length
                                    )
                                lastDigit
                            }else{
                                text
                            }
                        }
                        // Over the limit, the last character is removed, so typing 1000 shows a
                        // toast and leaves 100. The amount for 100 is computed by the re-entered
                        // call from that setText.
                        if(BigDecimal(processQ) > BigDecimal("999.999")){
                            ToastUtil.show("输入重量不能大于999.999", context)
                            val trimmed =
                                processQ.substring(
                                    0,
                                    processQ.length - 1
                                )
                            findViewById<AppCompatEditText>(R.id.et_input_quantity).setText(trimmed)
                            findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelection(
                                trimmed.length
                            )
                        }else{
                            convertQuantityToAmount(processQ)
                        }
                    } catch (e: Exception) {
                        // Reached for text BigDecimal cannot parse, such as a lone point. The
                        // other field then keeps its value.
                        Timber.e(e.printStackTrace().toString())
                    }
                }
            })
        }

        findViewById<AppCompatEditText>(R.id.et_input_amount).apply {
            this.setSelection(text?.length ?: 0)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Follows the same steps as the quantity watcher, with limit 9999.99 and
                    // conversion through convertAmountToQuantity.
                    if (updating) return
                    try {
                        findViewById<AppCompatEditText>(R.id.et_input_amount).apply {
                            this@apply.filters = arrayOf(
                                DecimalDigitsInputFilter(2),
                                InputFilter.LengthFilter(12)
                            )
                        }
                        var processA = if (amountFocused && s.toString().isNotEmpty()) {
                            amountFocused = false
                            val text = s.toString()
                            findViewById<AppCompatEditText>(R.id.et_input_amount).setText(
                                text
                            )
                            findViewById<AppCompatEditText>(R.id.et_input_amount).setSelection(
                                text.length
                            )
                            text
                        } else {
                            val text = if (s.toString().isEmpty()) "0" else s.toString()
                            if (text.startsWith("0") && text.length > 1 && !text.startsWith("0.")) {
                                val lastDigit = text.substring(
                                    text.length - 1,
                                    text.length
                                )
                                findViewById<AppCompatEditText>(R.id.et_input_amount).setText(
                                    lastDigit
                                )
                                findViewById<AppCompatEditText>(R.id.et_input_amount).setSelection(
                                    lastDigit.length
                                )
                                lastDigit
                            }else{
                                text
                            }
                        }
                        // For example, typing 10000 shows a toast and leaves 1000.
                        if(BigDecimal(processA) > BigDecimal("9999.99")){
                            ToastUtil.show("输入金额不能大于9999.99", context)
                            val trimmed =
                                processA.substring(
                                    0,
                                    processA.length - 1
                                )
                            findViewById<AppCompatEditText>(R.id.et_input_amount).setText(trimmed)
                            findViewById<AppCompatEditText>(R.id.et_input_amount).setSelection(
                                trimmed.length
                            )
                        }else{
                            convertAmountToQuantity(processA)
                        }
                    } catch (e: Exception) {
                        Timber.e(e.printStackTrace().toString())
                    }
                }
            })
        }
    }

    /**
     * Shows the current detailModel's name, sale price and member price with two decimals and the
     * sale unit. Runs at init and after every model swap.
     */
    private fun bindProductInfo() {
        findViewById<AppCompatTextView>(R.id.tv_product_name).text = detailModel.productName
        findViewById<AppCompatTextView>(R.id.tv_sale_price_value).text =
            context.getString(
                R.string.price_and_unit,
                detailModel.goodsSalePrice.toScaledString(2)
            )
        findViewById<AppCompatTextView>(R.id.tv_sale_price_unit).text =
            context.getString(R.string.good_unit, detailModel.saleUnit)

        findViewById<AppCompatTextView>(R.id.tv_member_price_value).text =
            context.getString(
                R.string.price_and_unit,
                detailModel.memberPrice.toScaledString(2)
            )
        findViewById<AppCompatTextView>(R.id.tv_member_price_unit).text =
            context.getString(R.string.good_unit, detailModel.saleUnit)
    }

    /**
     * Rejects empty, non-numeric or zero values in either field with one toast and keeps the
     * dialog open. The || chain stops early, so BigDecimal only parses text that passed
     * isValidNumber. The amount is used only for validation, and only the quantity is written
     * back.
     */
    private fun submitInput() {
        if(findViewById<AppCompatEditText>(R.id.et_input_quantity).text.isNullOrEmpty()|| findViewById<AppCompatEditText>(R.id.et_input_amount).text.isNullOrEmpty()
            || !isValidNumber(findViewById<AppCompatEditText>(R.id.et_input_quantity).text.toString())
            || !isValidNumber(findViewById<AppCompatEditText>(R.id.et_input_amount).text.toString())
            || BigDecimal(findViewById<AppCompatEditText>(R.id.et_input_quantity).text.toString()).compareTo(
                BigDecimal.ZERO) == 0
            || BigDecimal(findViewById<AppCompatEditText>(R.id.et_input_amount).text.toString()).compareTo(
                BigDecimal.ZERO) == 0){
            ToastUtil.show("请输入正确的重量和金额！", context)
            return
        }else{
            detailModel.goodsQty =
                BigDecimal(findViewById<AppCompatEditText>(R.id.et_input_quantity).text.toString())
            detailModel.goodsPackage = 1
            submitListener(detailModel)
            dismiss()
        }
    }

    /**
     * setContentView must precede initInputViews, whose findViewById calls need the layout.
     * initInputViews runs before initViewModel so an immediate goods delivery finds the views.
     * Back presses and outside touches are disabled, leaving cancel and confirm as the only exits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_qty_amt)
        quantityFocused = true
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()
        initInputViews()
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the observer that onStop removed. On the first start this repeats the
        // initViewModel subscription, which LiveData ignores for the same observer and owner.
        goodViewModel?.searchGoodsData?.observe(context.toAppCompatActivity(), goodsObserver)
    }

    override fun onStop() {
        super.onStop()
        // The activity, not the dialog, owns the observation, so it must be detached here to stop
        // updates reaching a stopped dialog.
        goodViewModel?.searchGoodsData?.removeObserver(goodsObserver)
    }

    /**
     * Gaining focus marks that field for a fresh entry, clears the other flag and updating, and
     * restores the wider decimal filter its watcher narrows. Losing focus changes nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_input_quantity -> {
                if (hasFocus) {
                    quantityFocused = true
                    amountFocused = false
                    updating = false
                    findViewById<AppCompatEditText>(R.id.et_input_quantity).apply {
                        this@apply.filters =
                            arrayOf(DecimalDigitsInputFilter(4), InputFilter.LengthFilter(9))
                    }
                    findViewById<AppCompatEditText>(R.id.et_input_quantity).setSelectAllOnFocus(true)
                }
            }
            R.id.et_input_amount -> {
                if (hasFocus) {
                    amountFocused = true
                    quantityFocused = false
                    updating = false
                    findViewById<AppCompatEditText>(R.id.et_input_amount).apply {
                        this@apply.filters =
                            arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))
                    }
                    findViewById<AppCompatEditText>(R.id.et_input_amount).setSelectAllOnFocus(true)
                    findViewById<AppCompatEditText>(R.id.et_input_amount).isSelected
                }
            }
        }
    }
}
