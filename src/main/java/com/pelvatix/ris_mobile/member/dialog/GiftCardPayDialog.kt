/*
 * Shows a full-screen payment dialog that pays an order's unpaid balance with a gift card, and
 * back press or an outside touch does not close it. A caller passes the card and subject type to
 * bindCardInfo, which shows the balance and pre-fills the amount with the smaller of the unpaid
 * total and the card balance. A text watcher keeps the field a decimal with at most two places and
 * caps it at that limit. Confirm checks the typed amount, then sends a consume request through
 * posViewModel.giftPay and closes on success. onPaymentDone recomputes the amounts, and the dialog
 * dismisses itself once nothing is left unpaid.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BasePayDialog
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.textValue
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.util.toScaledString

import kotlinx.android.synthetic.main.dialog_gift_card_payment.*

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * 电子礼品卡支付
 */
class GiftCardPayDialog(private val activity: Activity) : BasePayDialog(activity) {
    /**
     * Unpaid total of the current order, reloaded in refreshAmount; confirm rejects any amount
     * above it.
     */
    private var orderUnpaidAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Parsed from the input on each confirm and sent as both amount arguments of the consume
     * request.
     */
    private var paidAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Set through bindCardInfo; while it or subjectType is null, submitPayment does nothing.
     */
    var cardInfo: CardInfoResult? = null
        private set
    var subjectType: SubjectType? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_card_payment)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        setFullScreenLayout()

        // Listeners are bound after setContentView so the synthetic view references resolve.
        bindListeners()
    }

    private fun onConfirmClick(view: View) {
        // An empty field resets paidAmount to zero.
        paidAmount = BigDecimal.ZERO
        if (et_cost_amount.textValue.isNotEmpty()) {
            paidAmount = BigDecimal(et_cost_amount.textValue)
        }

        activity.let {
            val errorMessage = when {
                // compareTo rather than equals, so "0", "0.0" and "0.00" all count as zero
                // whatever their scale.
                paidAmount.compareTo(BigDecimal.ZERO) == 0 -> {
                    it.getString(R.string.amount_paid_can_not_be_zero)
                }

                // Example: unpaid 50.00 and typed 60 shows the larger-than-order message and
                // submits nothing.
                paidAmount > orderUnpaidAmount -> {
                    it.getString(R.string.amount_paid_bigger_than_order_amount)
                }

                else -> {
                    // 发起支付请求
                    submitPayment()
                    // Returning here skips the toast below, which is reached only by the two
                    // rejections.
                    return
                }
            }
            ToastUtil.show(errorMessage, it)
        }
    }

    private fun onCancelClick(view: View) {
        closeDialog()
    }

    /**
     * Example: unpaid 80.5 and balance 30 gives min 30.0, written as the scaled string; a negative
     * min becomes 0.0, and a zero min leaves the field's text unchanged.
     */
    private fun refreshAmount() {
        orderUnpaidAmount = posViewModel.currentOrder().orderUnpaidTotalAmt
        cardInfo?.let {
            try {
                var minAmount =
                    min(
                        orderUnpaidAmount.toDouble(),
                        it.cardBalance
                    )
                if (minAmount < 0) minAmount = 0.0
                if (minAmount != 0.0) {
                    // setText and append both fire the text watcher, which checks the new value
                    // again.
                    et_cost_amount.setText("")
                    et_cost_amount.append(
                        BigDecimal(minAmount.toString()).toScaledString(
                            2
                        )
                    )
                }
            } catch (e: NumberFormatException) {
            }
        }

        // When the order has nothing left unpaid the dialog closes itself, which ends the flow
        // after the final onPaymentDone.
        if (posViewModel.getCurrentOrder().orderUnpaidTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
            dismiss()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    /**
     * Needs both subjectType and cardInfo set; otherwise a valid confirm does nothing visible.
     */
    private fun submitPayment() {
        subjectType?.let {
            SoftInputUtil.hideSoftInput(context, et_cost_amount.windowToken)
            loadingDialog.showLoading()
            // Logs the call to the payment interface before the request goes out.
            ElkLog.log(
                OperationLog(
                    "mealPayment",
                    "调取支付接口",
                    posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            cardInfo?.let {
                loadingDialog.showLoading("", false, false)
                // For the virtual gift card subject type, the card number sent joins this card's
                // number and the view model's card number with a hyphen; otherwise it is the
                // card's own number. On success the loading view and this dialog close. On failure
                // any error message is toasted and the dialog stays open for another try.
                posViewModel.giftPay(
                    subjectType!!,
                    MemberConsumeReq(
                        App.service.basicData.store().groupID,
                        App.service.basicData.store().shopID,
                        it.cardID,
                        it.cardTypeID,
                        posViewModel.getCurrentOrder().orderNO,
                        it.customerID,
                        it.sourceWay,
                        paidAmount, paidAmount,
                        cardNO = if (subjectType?.value == SubjectType.VIRTUALGIFTCARD.value)
                            "${it.cardNO}-${posViewModel.getCardInfo().value?.cardNO}"
                        else it.cardNO,
                        operator = App.service.basicData.user().loginName
                    ),
                    { response ->
                        loadingDialog.dismiss()
                        closeDialog()
                    },
                    {
                        it?.message?.let {
                            ToastUtil.show(it, context)
                        }
                        loadingDialog.dismiss()
                    }
                )
            }
        }
    }

    /**
     * The disposables returned by subscribe are not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // throttleFirst ignores further taps within one second of the first, so a quick double tap
        // does not submit twice.
        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
        tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick(it) }

        et_cost_amount.addTextChangedListenerDsl {
            onTextChanged { text, start, count, before ->
                if (!text.isNullOrEmpty()) {
                    // Example: "12.345" has 3 digits after the point at index 2, so it is cut to
                    // subSequence(0, 5), "12.34".
                    if (text.contains(".") && text.length - 1 - text.toString().indexOf(".") > 2) {
                        et_cost_amount.setText("")

                        et_cost_amount.append(text.toString().subSequence(0, text.toString().indexOf(".") + 3))
                    }

                    // A lone "." becomes "0.".
                    if (text.toString().trim().substring(0) == ".") {
                        et_cost_amount.setText("")
                        et_cost_amount.append("0$text")
                    }

                    if (text.toString().startsWith("0")
                        && text.toString().trim().length > 1
                    ) {
                        // Example: "05" is reduced to "0", while "0.5" is kept.
                        if (text.toString().substring(1, 2) != ".") {
                            et_cost_amount.setText("")
                            et_cost_amount.append(text.subSequence(0, 1))
                        }
                    }

                    if (text.toString().trim().length > 2) {
                        val firstIndex = text.toString().trim().indexOf(".")
                        val lastIndex = text.toString().trim().lastIndexOf(".")
                        // A second point typed right after the first is dropped: "1.." has first
                        // index 1 and last 2, so it becomes "1.".
                        if (lastIndex - firstIndex == 1) {
                            et_cost_amount.setText("")
                            et_cost_amount.append(text.subSequence(0, lastIndex))
                        }
                    }
                }

                if (start >= 0) {
                    try {
                        // Text that does not parse, such as an empty field, throws
                        // NumberFormatException, which is ignored.
                        val inputValue = text.toString().toDouble()
                        // With a positive balance the cap is min(unpaid, balance). Example: unpaid
                        // 50, balance 30, typed 40 is replaced by the formatted 30.
                        if (cardInfo!!.cardBalance > 0) {
                            val min =
                                min(
                                    orderUnpaidAmount.toDouble(),
                                    cardInfo!!.cardBalance
                                )
                            if (inputValue > BigDecimal(min.toString()).toPriceString().toDouble()) {
                                et_cost_amount.setText("")
                                et_cost_amount.append(BigDecimal(min.toString()).toPriceString())
                            }
                        } else {
                            // Without a positive balance the cap is min(unpaid, typed), so only a
                            // value above the unpaid total is reduced. Example: typed 70 against
                            // 50 unpaid becomes 50.
                            val min =
                                min(
                                    orderUnpaidAmount.toDouble(),
                                    inputValue
                                )
                            if (inputValue > BigDecimal(min.toString()).toScaledString(2)!!.toDouble()) {
                                et_cost_amount.setText("")
                                et_cost_amount.append(
                                    BigDecimal(min.toString()).toScaledString(
                                        2
                                    )
                                )
                            }
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }
    }

    /**
     * Writes to the dialog's views, so it must run after onCreate. It stores the card and subject
     * type that submitPayment needs and picks the title from the subject type.
     */
    fun bindCardInfo(subjectType: SubjectType, cardInfoResult: CardInfoResult) {
        this.cardInfo = cardInfoResult
        this.subjectType = subjectType
        tv_title.text = if (subjectType.value == SubjectType.GIFTCARD.value) "团购/免品卡" else "电子礼品卡"
        tv_balance.text = BigDecimal(cardInfoResult.cardBalance.toString()).toPriceString()
        refreshAmount()
    }


    override fun onPaymentDone() {
        super.onPaymentDone()
        // Recomputing here may dismiss the dialog once the order is fully paid.
        et_cost_amount.requestFocus()
        refreshAmount()
    }
}
