/*
 * Shows a dialog for paying the current order with a stored-value card. The user types or scans a
 * card number and queries it. The card data that comes back is stored and sets the consume amount
 * to the smaller of the order's unpaid total and the card balance. A text watcher keeps the amount
 * at no more than two decimals and within that limit while it is typed. Confirming checks the
 * amount, then calls the shared PosViewModel to pay and closes on success.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.stringValue
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import kotlinx.android.synthetic.main.dialog_pinnuo_card.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PingNuoCardDialog(val activity: Activity) : BaseDialog(activity, R.style.inputDialog) {
    /**
     * The view model comes from the activity's ViewModelStore, so any other caller using the same
     * activity and class gets this same instance and its current order.
     */
    private val posViewModel = ViewModelProvider(
        activity.toAppCompatActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[PosViewModel::class.java]

    private val loadingDialog by lazy { LoadingDialog(activity) }

    /**
     * Null until a query succeeds; the amount clamp and the confirm button both depend on it.
     */
    private var cardResp: PinNuoCardQueryResp? = null

    /**
     * Written only by validateAmount.
     */
    private var amount: BigDecimal = BigDecimal.ZERO

    private val scanDialog by lazy {
        // Strips ":1", newlines, spaces, NUL characters and one fixed prefix string from the scan
        // result before it fills the card number field.
        NewScanDialog(activity, scanType = 2) {
            et_card_no.setText(
                it.replace(":1", "")
                    .replace("\n", "").replace(" ", "")
                    .replace("\u0000", "").replace("http://weixin.qq.com/r/EXAMPLE_QR_CODE", "")
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initPlaceholder() {
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst drops repeated taps within one second, so a double tap cannot open two
        // scans, run two queries or send two payments.
        iv_scan.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            scanDialog.show()
        }
        rv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismiss()
        }
        tv_card_query.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            queryCard()
        }
        rv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // validateAmount returns false while cardResp is null, so the non-null assertions
            // below hold.
            if (validateAmount()) {
                loadingDialog.showLoading()
                posViewModel.pinNuoPay(
                    cardNo = cardResp!!.cardId,
                    password = cardResp!!.pwd,
                    amount = BigDecimal(et_card_consume.stringValue()),
                    onSuccess = {
                        loadingDialog.dismiss()
                        ToastUtil.showSuccessToast("支付成功", context)
                        dismiss()
                    },
                    onFailure = {
                        it?.message?.let { message -> ToastUtil.showAppToast(message, activity) }
                        loadingDialog.dismiss()
                    }
                )
            }
        }
        et_card_consume.addTextChangedListenerDsl {
            onTextChanged { text: CharSequence?, start: Int, _: Int, _: Int ->
                if (text != null && text.isNotEmpty()) {
                    // Cuts the text to two digits after the dot: "12.345" has 6 - 1 - 2 = 3 digits
                    // after it, so it becomes "12.34". Each setText/append fires this listener
                    // again with the new text.
                    if (text?.toString()?.contains(".") == true && text.length - 1 - text.indexOf(".") > 2) {
                        et_card_consume.setText("")
                        et_card_consume.append(text.subSequence(0, text.indexOf(".") + 3))
                    }

                    // A lone "." becomes "0.".
                    if (text?.toString()?.trim().toString().substring(0) == ".") {
                        et_card_consume.setText("")
                        et_card_consume.append("0$text")
                    }

                    // A leading zero not followed by a dot is cut back to "0", so "05" becomes
                    // "0".
                    if (text?.toString()?.startsWith("0")!! && text.trim().length > 1) {
                        if (text.toString().substring(1, 2) != ".") {
                            et_card_consume.setText("")
                            et_card_consume.append(text.subSequence(0, 1))
                        }
                    }

                    if (text.toString().trim().length > 2) {
                        val firstPosition: Int = text.toString().trim().indexOf(".")
                        val lastPosition = text.toString().trim().lastIndexOf(".")
                        // Two dots in a row are cut at the second one: for "1..", first = 1 and
                        // last = 2, so the text becomes "1.".
                        if (lastPosition - firstPosition == 1) {
                            et_card_consume.setText("")
                            et_card_consume.append(text.subSequence(0, lastPosition))
                        }
                    }

                }
                if (start >= 0 && cardResp != null) {
                    try {
                        // Text that cannot be parsed, such as "." or a null text turned into
                        // "null", throws here and is ignored.
                        val num = "$text".toDouble()

                        val orderAmount = posViewModel.getCurrentOrder().orderUnpaidTotalAmt.toDouble()
                        // Non-null assertion: the clamp only runs once a card has been queried.
                        val cardAmount = cardResp!!.EnableValue

                        // The limit is never below zero. For example, with an unpaid total of 50
                        // and a balance of 30.5, typing 40 replaces the field with 30.5 formatted
                        // by toScaledString(2).
                        val result = minOf(orderAmount, cardAmount).coerceAtLeast(0.0)

                        if (num > BigDecimal(result.toString()).toScaledString(2)!!.toDouble()) {
                            et_card_consume.setText("")
                            et_card_consume.append(BigDecimal(result.toString()).toScaledString(2))
                        }
                    } catch (_: NumberFormatException) {
                    }
                }
            }
        }
    }

    private fun queryCard() {
        // Only the card number is required; an empty password is still sent.
        if (et_card_no.stringValue().isEmpty()) {
            ToastUtil.showAppToast("请输入卡号", activity)
            return
        }

        loadingDialog.showLoading()
        posViewModel.queryPinNuo(
            cardNo = et_card_no.stringValue(),
            password = et_card_password.stringValue(),
            onSuccess = {
                loadingDialog.dismiss()
                cardResp = it
                group_balance.show()
                txt_pinnuo_amount.text = String.format(context.getString(R.string.pinnuo_card_amount), it.EnableValue)

                // 计算可以用单据金额和卡余额的最小值作为消费金额
                try {
                    // Pre-fills the same limit the text watcher enforces, but without the zero
                    // floor.
                    val orderAmount = posViewModel.getCurrentOrder().orderUnpaidTotalAmt.toDouble()
                    val cardAmount = cardResp!!.EnableValue

                    val result = minOf(orderAmount, cardAmount)

                    et_card_consume.setText("")
                    et_card_consume.append(result.toBigDecimal().toScaledString(2))
                } catch (_: NumberFormatException) {
                }
            },
            onFailure = {
                it?.message?.let { message -> ToastUtil.showAppToast(message, activity) }
                loadingDialog.dismiss()
            }
        )
    }

    private fun validateAmount(): Boolean {
        // Returns false with no toast when no card has been queried yet.
        if (cardResp == null) return false

        if (et_card_consume.stringValue().isNotEmpty()) {
            // An empty field counts as zero, so a cleared field is rejected by the zero check.
            amount = BigDecimal(et_card_consume.stringValue())
        } else {
            amount = BigDecimal.ZERO
        }
        val msg: String
        // compareTo ignores scale, so "0.00" counts as zero here, which equals() would not do.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            msg = activity.getString(R.string.amount_paid_can_not_be_zero)
        } else {
            // Compares the raw field text, which is non-empty here.
            if (BigDecimal("${et_card_consume.stringValue()}") > posViewModel.getCurrentOrder().orderUnpaidTotalAmt) {
                msg = activity.getString(R.string.amount_paid_bigger_than_order_amount)
            } else {
                return true
            }
        }
        ToastUtil.showAppToast(msg, activity)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the synthetic view properties look their
        // views up in it.
        setContentView(R.layout.dialog_pinnuo_card)
        setFullScreenLayout()
        setCanceledOnTouchOutside(false)
        // The dialog cannot be cancelled or closed by an outside touch, so it only closes through
        // the cancel button or a successful payment.
        setCancelable(false)
        initView()
        initPlaceholder()
    }
}
