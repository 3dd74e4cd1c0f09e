/*
 * Header view for the handover summary that inflates its own layout, fills shift totals from a
 * DataSource and keeps a shared HandOverModel in step with the counted cash. bindSummary copies
 * the first cash channel's figures and the petty cash into the model, then attaches a watcher to
 * the counted-cash field. On each edit the watcher trims the text to a valid amount, then writes
 * the counted amount and the difference into the model. It also shows the difference.
 */
package com.pelvatix.ris_mobile.pos.handover.adapter

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.handover.HandOverModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.DataSource
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.view.NumberTextView
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentSummaryHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs,defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_summary_header,this)
    }

    /**
     * The four shift totals are rounded half-up to two places before formatting, so 12.345 shows
     * as 12.35.
     */
    fun bindSummary(data:DataSource,handOverModel: HandOverModel,pettyCash : BigDecimal){
        (findViewById<NumberTextView>(R.id.tv_sale_total_amount_value)).text = BigDecimal(data.sTotalAmount.toString()).setScale(2, RoundingMode.HALF_UP).toPriceString()
        (findViewById<NumberTextView>(R.id.tv_total_member_store_value_amount_value)).text = BigDecimal(data.sMemberStored.toString()).setScale(2, RoundingMode.HALF_UP).toPriceString()
        (findViewById<NumberTextView>(R.id.tv_discount_amount_label_value)).text = BigDecimal(data.sOrderDiscountAmount.toString()).setScale(2, RoundingMode.HALF_UP).toPriceString()
        (findViewById<NumberTextView>(R.id.tv_actual_receive_label_value)).text = BigDecimal(data.sAmountPaid.toString()).setScale(2, RoundingMode.HALF_UP).toPriceString()
        // Only the first channel whose code equals the cash subject is used; with none, the
        // model's cash fields, the cash views and the petty-cash prompt keep their old values.
        val orElse = data.payChannelList.firstOrNull { it.paySubjectCode == SubjectType.CASH.value }
        orElse?.let {
            // Expected cash is price plus memberStored, summed before conversion and rounded
            // half-up; price 80 and memberStored 20 give 100.00.
            handOverModel.cashRealAmt = BigDecimal((it.price + it.memberStored).toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            handOverModel.cashRefundAmt = BigDecimal(it.channelRefundAmount.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            // Petty cash is stored unrounded, and the watcher below captures this same value.
            handOverModel.pettycash = pettyCash
            handOverModel.cashPayAmt = BigDecimal(it.price.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            handOverModel.cashMemberStoredAmt = BigDecimal(it.memberStored.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            (findViewById<NumberTextView>(R.id.tv_payment_amount_value)).text = BigDecimal(it.price.toString()).toPriceString()
            (findViewById<NumberTextView>(R.id.tv_member_stored_amount_value)).text = BigDecimal(it.memberStored.toString()).toPriceString()
            (findViewById<NumberTextView>(R.id.tv_need_payment_value)).text = BigDecimal((it.price + it.memberStored).toString()).toPriceString()
            (findViewById<AppCompatTextView>(R.id.tv_check_petty_cash)).text = getContext().getString(R.string.shift_change_prompt, pettyCash.toPriceString())
        }
        (findViewById<AppCompatEditText>(R.id.et_actual_check_value)).addTextChangedListener(object : TextWatcher {
            // Each editable.replace below changes the text again and so re-enters this method with
            // the corrected value.
            override fun afterTextChanged(editable: Editable?) {
                var edit_et = editable.toString()
                //判断输入框有没有小数点   输入框都是整数的
                if (!edit_et.contains(".")) {
                    //输入的最大值 一共9位 前8位为整数 最后一位为小数点
                    (findViewById<AppCompatEditText>(R.id.et_actual_check_value)).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                    // Without a point, input is cut to its first eight characters, so 123456789
                    // becomes 12345678.
                    if (edit_et.length > 8) {
                        val position = edit_et.substring(0, 8)
                        editable?.replace(0, editable.length, position.trim())
                        edit_et = position
                    }

                } else {
                    (findViewById<AppCompatEditText>(R.id.et_actual_check_value)).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                    // With a point, extra decimals are cut: 12.345 has three digits after the
                    // point at index 2, so substring(0, 5) gives 12.34.
                    if (edit_et.length - 1 - edit_et.indexOf(".") > 2) {
                        val position = edit_et.substring(0, edit_et.indexOf(".") + 2 + 1)
                        editable?.replace(0, editable.length, position.trim())
                        edit_et = position
                    }

                }
                //判断第一位输入是不是小数点  如果是则str+0
                if (edit_et.trim() == ".") {
                    // A lone point becomes 0. so BigDecimal can parse it.
                    val position = "0$edit_et"
                    editable?.replace(0, editable.length, position.trim())
                    edit_et = position
                }
                //判断对于0.1  0.2  0.3 这种的小数
                if (edit_et.startsWith("0") && edit_et.trim().length > 1) {
                    // A leading zero followed by anything but a point resets the field to 0, so 05
                    // becomes 0 while 0.5 stays.
                    val position = edit_et.substring(1, 2)
                    if (position != ".") {
                        editable?.replace(0, editable.length, "0")
                    }

                }
                //判断有没有字符
                if (edit_et.isEmpty()) {
                    // Empty input counts as zero instead of reaching BigDecimal as an empty
                    // string.
                    edit_et = "0.00"
                }
                // Only the stored counted amount is rounded; the difference below uses the
                // unrounded text.
                handOverModel.cashRealCheckAmt = BigDecimal(edit_et).setScale(2, BigDecimal.ROUND_HALF_UP)
                // Counted minus expected cash minus petty cash: 150 counted, 100.00 expected and
                // 20 petty cash give 30.00.
                handOverModel.differenceAmt = BigDecimal(edit_et).subtract(handOverModel.cashRealAmt).subtract(pettyCash)
                (findViewById<AppCompatTextView>(R.id.tv_diff_balance)).text = getContext().getString(R.string.diff_balance, handOverModel.differenceAmt)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Rewrites only the prompt; the model's petty cash and the value the watcher uses keep what
     * bindSummary received.
     */
    fun setChangePrompt(pettyCash : BigDecimal){
        (findViewById<AppCompatTextView>(R.id.tv_check_petty_cash)).text = getContext().getString(R.string.shift_change_prompt, pettyCash.toPriceString())
    }
}
