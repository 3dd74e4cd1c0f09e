/*
 * Lists order lines whose sale price and member price can be edited, with the original prices
 * shown beside two input fields. Each field gets a DecimalInputTextWatcher. The watcher trims
 * typed text to at most 8 integer and 2 decimal digits and writes the result straight into the
 * bound OrderDetailModel as changeSalePrice or changeMemberPrice, together with the matching flag.
 * Because views are recycled, every bind first removes the watcher stored in the field's tag and
 * then attaches a new one. It then fills the field, which runs the new watcher once on the current
 * value.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

class ChangePriceAdapter: BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_change_price) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.setText(R.id.txt_good_name, "${item.productName}/${item.saleUnit}")
            .setText(R.id.txt_origin_price_num, "¥${item.goodsSalePrice.toScaledString(2)}")
            .setText(R.id.txt_origin_member_price_num, "¥${item.memberPrice.toScaledString(2)}")
        // 售价预清理
        val price = holder.getView<AppCompatEditText>(R.id.edt_sale_price_num)
        // The tag keyed by the field's own id holds the watcher from the previous bind; removing
        // it stops the later setText and user edits from writing into the item this row showed
        // before.
        var priceWatcher = price.getTag(R.id.edt_sale_price_num)
        if (priceWatcher != null) {
            price.removeTextChangedListener(priceWatcher as TextWatcher?)
        }
        priceWatcher = DecimalInputTextWatcher(item,1,price, 8, 2)
        price.addTextChangedListener(priceWatcher)
        price.setTag(R.id.edt_sale_price_num, priceWatcher)
        // Setting the text fires the fresh watcher, so a stored 5 shows as 5.00, is parsed back
        // and sets isChangePrice true. A null price leaves the field empty, which clears both the
        // price and its flag.
        price.setText(item.changeSalePrice?.toScaledString(2))
        // 会员价预清理
        val memberPrice = holder.getView<AppCompatEditText>(R.id.edt_sale_member_price_num)
        var memberWatcher = memberPrice.getTag(R.id.edt_sale_member_price_num)
        if (memberWatcher != null) {
            memberPrice.removeTextChangedListener(memberWatcher as TextWatcher?)
        }
        // Any priceType other than 1 makes the watcher write the member price fields.
        memberWatcher = DecimalInputTextWatcher(item,2,memberPrice, 8, 2)
        memberPrice.addTextChangedListener(memberWatcher)
        memberPrice.setTag(R.id.edt_sale_member_price_num, memberWatcher)
        memberPrice.setText(item.changeMemberPrice?.toScaledString(2))

    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.addOnClickListener(R.id.iv_trash)
        return holder
    }
    /**
     * Keeps one EditText within integerLimit whole digits and decimalLimit fractional digits, and
     * stores the parsed result in item as the sale or member price according to priceType.
     */
    class DecimalInputTextWatcher(
        private val item: OrderDetailModel,
        private val priceType: Int,
        private val editText: EditText,
        private val integerLimit: Int,   // 整数位限制
        private val decimalLimit: Int   // 小数位限制
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            var text = s.toString()
            // 首先去除监听
            editText.removeTextChangedListener(this)

            // 已经存在".",表明输入的时候加上一个"."（或者本来就有）
            if (text.contains(".")) {
                // 前整数部分，后小数部分，比如789.123，前3后3
                // 1. 限制总长度：整数位 + 小数位 + 小数点
                if (integerLimit > 0) {
                    // With limits of 8 and 2, the field accepts at most 11 characters once a dot
                    // is present; assigning filters replaces any filters the field already had.
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerLimit + decimalLimit+1))
                }

                // 2. 小数的真实位数，长度-1 - 小数点前面的长度（就是小数本身长度），大于decimalLimit时截取
                if (text.length - 1 - text.indexOf(".") > decimalLimit) {
                    // 2.1 截取到小数位上限
                    text = text.substring(
                        0,
                        text.indexOf(".") + decimalLimit + 1
                    )
                    if (s != null) s.replace(0, s.length, text.trim())
                }
            } else {
                // 3. 以下整数位的限制，逻辑和上面是同理的，只是是integer
                if (integerLimit > 0) {
                    // Without a dot the length limit is integerLimit plus one, which leaves room
                    // to type the dot.
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerLimit + 1))
                    // 3.1 截取到整数位上限
                    if (text.length > integerLimit) {
                        // With integerLimit 8, pasting 123456789 keeps 12345678.
                        text = text.substring(0, integerLimit)
                        if (s != null) s.replace(0, s.length, text.trim())
                    }
                }
            }

            // 4.如果只输入了"."，那么前面添加0
            if (text.trim() == ".") {
                // A lone dot becomes 0., which the BigDecimal parse below accepts.
                text = "0$text"
                if (s != null) s.replace(0, s.length, text.trim())
            }

            // 5. 如果第一个是0，第二个也不是小数点，不允许再输入了，如果第一个是0，第二个还是0
            if (text.startsWith("0") && text.trim().length > 1) {
                // This is reached only when the text has at least two characters, so index 1
                // exists. Typing 05 collapses to 0, while 0.5 stays as it is.
                val next = text.substring(1, 2)
                // 第二位不是小数点时只保留0
                if ("." != next) {
                    text = "0"
                    if (s != null) s.replace(0, s.length, "0")
                }
            }

            // 重新设置监听
            editText.addTextChangedListener(this)
            // Empty text clears the stored price and its flag; any other text is parsed after
            // trimming.
            if(priceType==1){
                if (!TextUtils.isEmpty(text)){
                    item.changeSalePrice = BigDecimal(text.trim())
                    item.isChangePrice = true
                }
                else{
                    item.changeSalePrice = null
                    item.isChangePrice = false
                }
            }else{
                if (!TextUtils.isEmpty(text)){
                    item.changeMemberPrice = BigDecimal(text.trim())
                    item.isChangeMemberPrice = true
                }
                else{
                    item.changeMemberPrice = null
                    item.isChangeMemberPrice = false
                }
            }
        }

    }
}
