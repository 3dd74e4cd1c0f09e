/*
 * Lists refund goods, and each row has two editable fields: sale price and refund quantity.
 * convert attaches a DecimalInputTextWatcher to each field. The watcher trims input to the allowed
 * integer and decimal digits, writes the parsed value back into that row's OrderDetailModel, and
 * refreshes the row's refund amount text. Watchers are kept as view tags so a recycled view drops
 * the previous row's watcher before a new one is added. The trash icon is registered as a child
 * click.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

/**
 * 退款商品列表，可编辑销售单价和退款数量
 */
class NewRefundAdapter : BaseQuickAdapter<OrderDetailModel,BaseViewHolder>(R.layout.item_good_new_refund){

    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.setText(R.id.txt_good_name,"${item.productName}/${item.saleUnit}")
            .setText(R.id.txt_origin_price_num, "¥${item.goodsSalePrice.toScaledString(2)}")
        val tvRefundAmount: AppCompatTextView = holder.getView(R.id.tv_refund_amount)
        tvRefundAmount.text = item.goodsPayAmt.toScaledString(2)

        // 销售单价，输入框
        val editPrice: AppCompatEditText = holder.getView<AppCompatEditText>(R.id.edt_sale_price_num).also {
            (it.getTag(R.id.edt_sale_price_num) as TextWatcher?)?.run(it::removeTextChangedListener)
            // This new watcher is bound to this row's item. The previous watcher was removed just
            // above, because a recycled EditText would otherwise keep writing into another row's
            // item.
            DecimalInputTextWatcher(
                item = item,
                inputType = 1, // 1为销售单价
                editText = it,
                textView = tvRefundAmount,
                maxIntDigits = 8,
                decimalDigits = 2
            ).also { textWatcher ->
                it.addTextChangedListener(textWatcher)
                // Tagging with the field's own id lets the next convert on this recycled view find
                // and remove this watcher.
                it.setTag(R.id.edt_sale_price_num, textWatcher)
            }
        }
        // setText runs after the watcher is attached, so afterTextChanged fires at once. It
        // rewrites goodsSalePrice from the formatted text and refreshes the amount.
        editPrice.setText(item.goodsSalePrice.toScaledString(2))

        // 退款数量，输入框
        val editRefundNum: AppCompatEditText = holder.getView<AppCompatEditText>(R.id.edt_refund_num).also {
            (it.getTag(R.id.edt_refund_num) as TextWatcher?)?.run(it::removeTextChangedListener)
            // Items with isWeigh == 1 allow three decimal places in the quantity; any other value
            // allows none.
            val decimalDigits: Int = if (item.isWeigh == 1) {
                3
            } else {
                0
            }
            DecimalInputTextWatcher(
                item = item,
                inputType = 2, // 2为退款数量
                editText = it,
                textView = tvRefundAmount,
                maxIntDigits = 8,
                decimalDigits = decimalDigits
            ).also { textWatcher ->
                it.addTextChangedListener(textWatcher)
                it.setTag(R.id.edt_refund_num, textWatcher)
            }
        }
        // Uses the same scale as the watcher's decimalDigits, so the shown quantity passes the
        // watcher's digit check unchanged.
        val qty = item.goodsQty.toScaledString(if (item.isWeigh == 1) 3 else 0 )
        editRefundNum.setText(qty)
    }

    /**
     * Registers iv_trash as a child view so its clicks reach the adapter's item-child click
     * listener.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)

        holder.addOnClickListener(R.id.iv_trash)

        return holder
    }

    /**
     * Keeps one field's text within digit limits and pushes the parsed value into item. inputType
     * 1 writes goodsSalePrice, and any other value writes goodsQty.
     */
    class DecimalInputTextWatcher(
        private val item: OrderDetailModel,
        private val inputType: Int,
        private val editText: EditText,
        private val textView: TextView,
        private val maxIntDigits: Int,
        private val decimalDigits: Int
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            var str = editable.toString()
            // Detached while editable is rewritten so the replace calls below do not re-enter this
            // method; it is reattached after the clean-up.
            editText.removeTextChangedListener(this)
            if (str.contains(".")) {
                if (maxIntDigits > 0) {
                    // With a point present, the length cap is integer digits plus decimals plus
                    // one for the point, e.g. 8 + 2 + 1 = 11.
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxIntDigits + decimalDigits + 1))//限制长度
                }

                // Counts characters after the first point. For example, "12.345" with 2 decimals
                // gives 6 - 1 - 2 = 3 > 2, so it is cut to substring(0, 5) = "12.34".
                if (str.length - 1 - str.indexOf(".") > decimalDigits) {
                    str = str.substring(0, str.indexOf(".") + decimalDigits + 1)
                    editable?.replace(0, editable.length, str.trim())
                }
            } else {
                if (maxIntDigits > 0) {
                    // Without a point, the cap is maxIntDigits + 1, which leaves room to type the
                    // point. Longer text is cut to the first maxIntDigits characters, e.g. nine
                    // digits become eight.
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxIntDigits + 1))
                    if (str.length > maxIntDigits) {
                        str = str.substring(0, maxIntDigits)
                        editable?.replace(0, editable.length, str.trim())
                    }
                }
            }
            // A lone point becomes "0.".
            if (str.trim() == ".") {
                str = "0$str"
                editable?.replace(0, editable.length, str.trim())
            }
            // A leading zero not followed by a point collapses the whole text to "0", so "05"
            // becomes "0", not "5".
            if (str.startsWith("0") && str.trim().length > 1) {
                if (str.substring(1, 2) != ".") {
                    str = "0"
                    editable?.replace(0, editable.length, str)
                }
            }
            editText.addTextChangedListener(this)

            if (inputType == 1) { // 销售单价
                // Empty text leaves the item unchanged and skips the amount refresh.
                if (TextUtils.isEmpty(str)) {
                    return
                }
                item.goodsSalePrice = str.trim().toBigDecimal()
            } else { // 2为退款数量
                if (TextUtils.isEmpty(str)) {
                    return
                }
                item.goodsQty = str.trim().toBigDecimal()
            }
            // Refreshes the row's amount text from item.goodsPayAmt once the edited field has been
            // written.
            textView.text = item.goodsPayAmt.toScaledString(2)
        }

    }
}
