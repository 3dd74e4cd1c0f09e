package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.toScaledString

internal class MemberPayFragmentInitViewClosure7x1(private val fragment: MemberPayFragment) :
    Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        p1: CharSequence?,
        p2: Int,
        p3: Int,
        p4: Int
    ) {
        // 防止小数点后输入超过2位
        if (p1 != null) {
            if (p1.isNotEmpty())
                if (p1.toString().contains(".")) {
                    // Digits after the point: "12.345" gives 5 - 1 - 2 = 2? No, length 6, so 6 - 1
                    // - 2 = 3 > 2, and it is cut to "12.34".
                    if ((p1.length - 1 - p1.toString().indexOf(".")) > 2) {
                        // Clearing and then appending puts the cursor at the end, and the change
                        // fires this watcher again with the new text.
                        fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                            .setText("")
                        fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                            .append(
                                p1.toString()
                                    .subSequence(0, p1.toString().indexOf(".") + 3)
                            )
                    }
                }
            //防止.输入首位的处理
            if (p1.toString().trim().substring(0) == ".") {
                // A lone "." becomes "0.", so the amount always has a leading digit.
                fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                    .setText("")
                fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                    .append("0" + p1)
            }
            //限制首位只能为0~9
            if (p1.toString().startsWith("0")
                && p1.toString().trim().length > 1
            ) {
                // "05" is cut back to "0", while "0.5" is kept because its second character is the
                // point.
                val firSub = p1.toString().substring(1, 2)
                if (firSub != ".") {
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .setText("")
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .append(p1.subSequence(0, 1))
                }
            }
            // 防止.(xx..x?)输入，即2个或多个以上.的处理
            if (p1.toString().trim().length > 2) {
                val firInx = p1.toString().trim().indexOf(".")
                val lastInx = p1.toString().trim().lastIndexOf(".")
                // Only two adjacent points are caught: "1.." becomes "1.", but "1.2." passes this
                // check.
                if (lastInx - firInx == 1) {
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .setText("")
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_cost_amount)
                        .append(p1.subSequence(0, lastInx))
                }
            }
        }
        //控制输入金额
        if (p2 >= 0) {
            try {
                // Empty or non-numeric text throws here and the cap is skipped; p1 may be null,
                // which makes the text "null" and throws too.
                val inputMoney = p1.toString().toDouble()
                // 未支付总金额保留两位小数后作为上限
                val maxAmount = fragment.unpaidTotalAmount.toScaledString(2)!!.toDouble()

                // With a 2-decimal cap, an unpaid total of 10.456 allows at most 10.46, and larger
                // input is replaced by that value.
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
