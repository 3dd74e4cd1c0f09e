/*
 * Edits the quantity of the order line held in the activity's shared PosViewModel, using minus and
 * plus buttons and a text field capped at 99999. onCreate inflates the layout, wires the clicks
 * and the text watcher, then loads the current quantity into the field and into goodDetail.
 * Confirm works out the change against the stored quantity and runs the order's blacklist check,
 * then orderVerify. Only orderVerify's first callback calls addGoods and closes the dialog. Each
 * handler reads the field again instead of caching a value.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseNoHideSoftDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.textValue
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class GoodNumberDialog(context: Context) : BaseNoHideSoftDialog(context) {

    private val loadingDialog by lazy { LoadingDialog(context) }
    /**
     * Taken from the activity's ViewModelStore, so this dialog shares the PosViewModel instance
     * the activity uses.
     */
    private lateinit var posViewModel: PosViewModel
    /**
     * Assigned in initViewModel only when orderDetail holds a value; confirm reads it for the
     * quantity change and passes it to the check and verify calls.
     */
    private lateinit var goodDetail: OrderDetailModel

    private val blacklistWarnDialog by lazy {
        // The cast requires an Activity context; any other Context throws ClassCastException when
        // the warning is first used.
        BlacklistWarnDialog(context as Activity)
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // Cancel and confirm ignore clicks for one second after an accepted one, so a double tap
        // cannot start two confirm flows.
        findViewById<RoundTextView>(R.id.rv_cancel).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick(it) }
        findViewById<RoundTextView>(R.id.rv_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
        findViewById<AppCompatImageView>(R.id.iv_good_reduce).clicks().throttleFirst(0, TimeUnit.SECONDS).subscribe { onReduceClick(it) }
        findViewById<AppCompatImageView>(R.id.iv_good_add).clicks().throttleFirst(0, TimeUnit.SECONDS).subscribe { onAddClick(it) }

        findViewById<AppCompatEditText>(R.id.et_product_num).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                // Example: with "99999" in the field, typing a 9 gives "999999", which is above
                // the cap, so the last character is cut to leave "99999". The setText fires this
                // watcher again with "99999", which passes and ends the loop.
                if (input.isNotEmpty() && BigDecimal(input) > BigDecimal(99999)) {
                    ToastUtil.show("数量不能大于99999", context)
                    val newStr = input.substring(0, input.length - 1)
                    findViewById<AppCompatEditText>(R.id.et_product_num).setText(newStr)
                    findViewById<AppCompatEditText>(R.id.et_product_num).setSelection(newStr.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun initViewModel() {
        // NewInstanceFactory builds PosViewModel with its no-argument constructor only if the
        // activity holds none yet; otherwise the existing instance is returned.
        posViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        posViewModel.orderDetail.value?.let {
            goodDetail = it
            findViewById<AppCompatEditText>(R.id.et_product_num).setText(it.goodsQty.toScaledString(0))
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        if (findViewById<AppCompatEditText>(R.id.et_product_num).textValue().isEmpty()) {
            ToastUtil.show("请输入数量", context)
            return
        }
        if (BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue()).compareTo(BigDecimal.ZERO) == 0) {
            ToastUtil.show("数量不能为0", context)
            return
        }
        val newDishesNum = BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue())
        // Signed change passed to orderVerify: a stored quantity of 3 with 5 typed gives 2, and
        // with 1 typed gives -2.
        val isAdd = newDishesNum - goodDetail.goodsQty

        // The loading dialog stays up while the check and verification run, and is hidden while
        // the blacklist warning is shown; every path that ends the check must dismiss it.
        loadingDialog.showLoading()
        // The first callback goes straight to verification. The second receives a type and
        // blacklist, hides the loading dialog and shows the warning, whose callback shows loading
        // again and repeats the same verify-and-add sequence.
        goodDetail.checkOrderBlacklist({
            posViewModel.orderVerify(goodDetail, isAdd, {
                // The field is parsed again and toInt drops any fraction. The keyboard is hidden
                // with the field's window token before the dialog closes.
                posViewModel.addGoods(goodDetail, BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue()).toInt(), true)
                SoftInputUtil.hideSoftInput(context, findViewById<AppCompatEditText>(R.id.et_product_num).windowToken)
                loadingDialog.dismiss()
                dismiss()
            }, doCancel = {
                loadingDialog.dismiss()
            })
        }, { type, blacklist ->
            loadingDialog.dismiss()
            blacklistWarnDialog.showWarning(type, goodDetail, blacklist, {
                loadingDialog.showLoading()
                posViewModel.orderVerify(goodDetail, isAdd, {
                    posViewModel.addGoods(goodDetail, BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue()).toInt(), true)
                    SoftInputUtil.hideSoftInput(context, findViewById<AppCompatEditText>(R.id.et_product_num).windowToken)
                    loadingDialog.dismiss()
                    dismiss()
                }, doCancel = {
                    loadingDialog.dismiss()
                })
            })
        })
    }

    /**
     * 减少数量
     */
    private fun onReduceClick(v: View) {
        if (findViewById<AppCompatEditText>(R.id.et_product_num).textValue().isEmpty()) {
            ToastUtil.show("请输入数量", context)
            return
        }
        // Example: "5" becomes "4" with the cursor at the end, while "1" gives 0 and clears the
        // field.
        val temp = BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue())
        val newValue = temp - BigDecimal.ONE
        // Reaching zero or below clears the field instead of showing 0, matching the confirm rule
        // that rejects an empty or zero quantity.
        if (newValue.compareTo(BigDecimal.ZERO) <= 0) {
            findViewById<AppCompatEditText>(R.id.et_product_num).setText("")
        } else {
            findViewById<AppCompatEditText>(R.id.et_product_num).setText(newValue.toScaledString(0))
            findViewById<AppCompatEditText>(R.id.et_product_num).setSelection(newValue.toScaledString(0)?.length ?: 0)
        }
    }

    /**
     * 增加数量
     */
    private fun onAddClick(v: View) {
        // An empty field starts at 1 instead of showing an error, unlike confirm and minus.
        if (findViewById<AppCompatEditText>(R.id.et_product_num).textValue().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.et_product_num).setText(BigDecimal.ONE.toScaledString(0))
            findViewById<AppCompatEditText>(R.id.et_product_num).setSelection(BigDecimal.ONE.toScaledString(0)?.length ?: 0)
            return
        }
        // A value at or above 99999 is left unchanged, so plus never pushes past the cap;
        // otherwise "7" becomes "8".
        if (BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue()) >= BigDecimal("99999")) {
            ToastUtil.show("数量不能大于99999", context)
            return
        }
        val temp = BigDecimal(findViewById<AppCompatEditText>(R.id.et_product_num).textValue())
        val newValue = temp + BigDecimal.ONE
        findViewById<AppCompatEditText>(R.id.et_product_num).setText(newValue.toScaledString(0))
        findViewById<AppCompatEditText>(R.id.et_product_num).setSelection(newValue.toScaledString(0)?.length ?: 0)
    }

    /**
     * setContentView must come first because bindListeners and initViewModel look up views in this
     * layout. The watcher is attached before initViewModel, so the loaded quantity also passes the
     * cap check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_number_change)
        setFullScreenLayout()

        bindListeners()
        initViewModel()

        // With both flags off, neither back nor outside taps close the dialog; it closes only
        // through cancel or a completed confirm.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
