/*
 * Lists the payment methods of a refund, each with an editable refund amount that is written
 * straight back into its PayInfo item. On every bind, the adapter replaces the row's text watcher
 * and then sets the starting text. That text passes through the new watcher, which limits the
 * digits, normalises the text and stores the parsed amount into paymentAmount. The item list
 * therefore holds the amounts the user has entered.
 */
package com.pelvatix.ris_mobile.search.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

class RefundPayTypeAdapter : BaseQuickAdapter<PayInfo, BaseViewHolder>(R.layout.item_refund_pay_type) {

    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        holder.setText(R.id.tv_pay_method, item.paymentAccountName)
        val etRefundAmount = holder.getView<AppCompatEditText>(R.id.et_refund_amount)
        // Rows are recycled, so the watcher from the previous binding is kept as a tag keyed by
        // the field's id. It must be removed first, or typing would also update the item bound
        // earlier.
        val textWatcher = etRefundAmount.getTag(R.id.et_refund_amount)
        if (textWatcher != null) {
            etRefundAmount.removeTextChangedListener(textWatcher as TextWatcher?)
        }
        // Only the first row takes focus, so editing starts at the top payment method.
        if (holder.adapterPosition == 0) {
            etRefundAmount.requestFocus()
        }
        // This allows at most 8 digits before the decimal point and 2 after it.
        val decimalInputTextWatcher = DecimalInputTextWatcher(item, etRefundAmount, 8, 2)
        etRefundAmount.addTextChangedListener(decimalInputTextWatcher)
        etRefundAmount.setTag(R.id.et_refund_amount, decimalInputTextWatcher)
        // The text is set after the watcher is attached, so it runs once here and writes the
        // parsed amount back into the item.
        etRefundAmount.setText(BigDecimal(item.paymentAmount.toString()).toPriceString())
    }

    /**
     * The watcher limits the integer and decimal digits, fixes a leading point or zero, and then
     * stores the value as a Double on the item it was created for.
     */
    class DecimalInputTextWatcher(private val item: PayInfo, private val editText: EditText, private val integerDigits: Int, private val decimalDigits: Int) :
            TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            var temp: String = editable.toString()
            // 删除等会再设置可避免递归
            editText.removeTextChangedListener(this)
            if (temp.contains(".")) {
                if (integerDigits > 0) {
                    // When a point is present, the length cap is integer digits plus decimal
                    // digits plus the point, which is 8 + 2 + 1 = 11.
                    editText.filters = arrayOf(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
                }
                // This counts the digits after the point. For "12.345", the count is 6 - 1 - 2 =
                // 3, which is more than 2, so the text is cut to substring(0, 5), giving "12.34".
                val dValue = temp.length - 1 - temp.indexOf(".")
                //判断小数点后只能输入两位
                if (dValue > decimalDigits) {
                    temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1)
                    editable?.replace(0, editable.length, temp.trim())
                }
            } else {
                //判断整数位数
                if (integerDigits > 0) {
                    // Without a point, the cap is one more than the integer digits, which leaves
                    // room to type the point. Text such as "123456789" is cut to its first 8
                    // digits.
                    editText.filters = arrayOf(InputFilter.LengthFilter(integerDigits + 1))
                    if (temp.length > integerDigits) {
                        temp = temp.substring(0, integerDigits)
                        editable?.replace(0, editable.length, temp.trim())
                    }
                }
            }
            // 如果.在起始位置,则起始位置自动补0
            if (temp.trim() == ".") {
                // A lone "." becomes "0.".
                temp = "0$temp"
                editable?.replace(0, editable.length, temp.trim())
            }
            // A leading zero may only be followed by a point. For example, "05" is reduced to "0",
            // while "0.5" is kept.
            if (temp.startsWith("0") && temp.trim().length > 1) {
                if (temp.substring(1, 2) != ".") {
                    temp = "0"
                    editable?.replace(0, editable.length, "0")
                }
            }
            // The watcher is attached again only after all replacements, so later keystrokes are
            // checked again.
            editText.addTextChangedListener(this)
            // Empty text stores 0.0 instead of failing to parse.
            val sendValue = if (!TextUtils.isEmpty(temp)) temp.trim().toDouble() else 0.0
            item.paymentAmount = sendValue
        }
    }
}
