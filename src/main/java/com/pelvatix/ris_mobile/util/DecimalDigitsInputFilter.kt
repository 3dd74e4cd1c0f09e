/*
 * Input filter for decimal text fields. Returning "" drops the typed text and returning null
 * accepts it unchanged. It refuses a second '.' or ',' once either is already present, a '.' typed
 * into an empty prefix at position 0, and digits typed after the separator once maxDecimalDigits
 * are already there.
 */
package com.pelvatix.ris_mobile.util

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val maxDecimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Position of the decimal separator in the current text, or -1 if there is none
        var separatorIndex = -1
        for ((index, c) in dest.withIndex()) {
            if (c == '.' || c == ',') {
                separatorIndex = index
                break
            }
        }

        // This only applies to an insert at the very start with no replaced range, so '.' cannot
        // begin the number there.
        if (source == "." && dstart == 0 && dend == 0) {
            return ""
        }

        if (separatorIndex >= 0) {
            if (source != "." && source != ",") {
                // Only edits that end after the separator are limited, so the whole-number part
                // can still grow freely.
                if (dend > separatorIndex) {
                    // The length includes the separator, which is why the test is > rather than
                    // >=. With maxDecimalDigits 2, the text "1.2" gives 3 - 1 = 2 and accepts a
                    // third character, while "1.23" gives 3 > 2 and rejects it.
                    if (dest.length - separatorIndex > maxDecimalDigits) {
                        return ""
                    }
                }
            } else {
                return ""
            }
        }
        return null
    }
}
