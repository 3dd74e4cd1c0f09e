/*
 * Adds a points part to an amount already written into a TextView, as a plain function and as an
 * extension.
 */
package com.pelvatix.mdb_mall.order

import android.widget.TextView
import com.pelvatix.supplychain.util.CommonUitls

/**
 * Adds the points paid beside the money to the text already shown: "¥12.00" with 30 points shows
 * "¥12.00+30积分"; with no money only the points show ("30积分"). Without points the text stays.
 */
fun appendIntegralText(textView: TextView, amount: Double, integral: Int, unit: String) {
    if (integral <= 0) {
        return
    }
    // With zero money the text is replaced rather than appended to.
    if (CommonUitls.isZero(amount)) {
        textView.text = "$integral$unit"
    } else {
        textView.append("+$integral$unit")
    }
}

/**
 * Both functions would compile to the same static JVM signature, so the extension gets its own JVM
 * name.
 */
@JvmName("appendIntegral")
fun TextView.appendIntegralText(amount: Double, integral: Int, unit: String) =
    appendIntegralText(this, amount, integral, unit)
