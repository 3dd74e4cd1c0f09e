/*
 * Watches an EditText and, after each change, trims the text to integerDigits whole digits and
 * decimalDigits fraction digits by rewriting the Editable in place. Depending on whether a '.' is
 * present, it also swaps in a LengthFilter that replaces any filters set earlier on the view. It
 * turns a lone '.' into "0." and collapses a leading zero not followed by '.' to just "0". Only
 * afterTextChanged does any work. An integerDigits of 0 or less turns off both the length filters
 * and the whole-part trimming.
 */
package com.pelvatix.ris_mobile.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.JvmOverloads

class DecimalInputTextWatcher @JvmOverloads constructor(
    private val editText: EditText,
    private var integerDigits: Int,
    private var decimalDigits: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        var s = editable.toString()
        // Detach while editing so the replacements below do not re-enter this callback
        editText.removeTextChangedListener(this)
        if (s.contains(".")) {
            if (integerDigits > 0) {
                // For example, integerDigits 5 and decimalDigits 2 cap the field at 8 characters,
                // with one character counted for the '.'.
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
            }
            // With decimalDigits 2, "3.14159" has 7 - 1 - 1 = 5 fraction digits, so substring(0,
            // 4) leaves "3.14".
            if (s.length - 1 - s.indexOf(".") > decimalDigits) {
                s = s.substring(0, s.indexOf(".") + decimalDigits + 1)
                editable?.replace(0, editable.length, s.trim())
            }
        } else {
            if (integerDigits > 0) {
                // The extra character leaves room to type the '.' that moves the text into the
                // other branch on the next change.
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + 1))
                if (s.length > integerDigits) {
                    s = s.substring(0, integerDigits)
                    editable?.replace(0, editable.length, s.trim())
                }
            }
        }
        // Because s was possibly trimmed above, this checks the current text. A bare "." becomes
        // "0.", which the next check then leaves alone because its second character is '.'.
        if (s.trim() == ".") {
            s = "0$s"
            editable?.replace(0, editable.length, s.trim())
        }
        if (s.startsWith("0") && s.trim().length > 1) {
            val secondChar = s.substring(1, 2)
            if (secondChar != ".") {
                // The whole text is replaced, not just the leading zero, so "05" becomes "0".
                editable?.replace(0, editable.length, "0")
            }
        }
        // The listener is re-attached only after all the replacements, so none of them trigger
        // this method again.
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
