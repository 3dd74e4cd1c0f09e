/*
 * Text-change handler for the cost amount field. It first rewrites the field when the typed amount
 * breaks a format rule, then caps the amount at the fragment's unpaid total. Every rewrite clears
 * the field and appends the corrected text. All checks read the same original text, so a later
 * check can overwrite an earlier rewrite.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.toScaledString

internal class MemberPayFragmentInitViewClosure7x1(private val fragment: MemberPayFragment) :
    Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // 防止小数点后输入超过2位
        if (text != null) {
            if (text.isNotEmpty())
                if (text.toString().contains(".")) {
                    // Counts the characters after the first dot. For "12.345" the dot is at 2, and
                    // 6-1-2=3 is greater than 2, so the field is cut to its first 2+3 characters,
                    // "12.34".
                    if ((text.length - 1 - text.toString().indexOf(".")) > 2) {
                        fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                            .setText("")
                        fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                            .append(
                                text.toString()
                                    .subSequence(0, text.toString().indexOf(".") + 3)
                            )
                    }
                }
            //防止.输入首位的处理
            if (text.toString().trim().substring(0) == ".") {
                fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                    .setText("")
                fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                    .append("0" + text)
            }
            //限制首位只能为0~9
            if (text.toString().startsWith("0")
                && text.toString().trim().length > 1
            ) {
                // A leading zero may be followed only by a dot. "05" is reduced to "0", while
                // "0.5" is kept.
                val firSub = text.toString().substring(1, 2)
                if (firSub != ".") {
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .setText("")
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .append(text.subSequence(0, 1))
                }
            }
            // 防止.(xx..x?)输入，即2个或多个以上.的处理
            if (text.toString().trim().length > 2) {
                val firInx = text.toString().trim().indexOf(".")
                val lastInx = text.toString().trim().lastIndexOf(".")
                // This catches only a repeated dot where the first and last dots are adjacent.
                // "1.." gives 2-1=1 and becomes "1.", while "1.2." gives 3-1=2 and is left alone.
                if (lastInx - firInx == 1) {
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .setText("")
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .append(text.subSequence(0, lastInx))
                }
            }
        }
        //控制输入金额
        if (start >= 0) {
            try {
                // Empty or non-numeric text throws here and the cap is skipped; text may be null,
                // which makes the text "null" and throws too.
                val inputMoney = text.toString().toDouble()
                // 未支付总金额保留两位小数后作为上限
                val maxAmount = fragment.unpaidTotalAmount.toScaledString(2)!!.toDouble()

                // With an unpaid total that scales to "50.00", an input of "60" makes the field
                // "50.00". An input equal to the cap is left as it is.
                if (inputMoney > maxAmount) {
                    //将输入的值改为总金额
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .setText("")
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .append(fragment.unpaidTotalAmount.toScaledString(2))
                }
            } catch (e: NumberFormatException) {
                //输入错误
            }
        }
    }
}
