/*
 * TextWatcher with empty default bodies for beforeTextChanged and onTextChanged, so implementers
 * supply only afterTextChanged.
 */
package com.pelvatix.mdb_baking.util

import android.text.TextWatcher

interface ITextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

}
