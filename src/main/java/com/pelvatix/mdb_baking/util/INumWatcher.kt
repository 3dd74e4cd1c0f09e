/*
 * TextWatcher base that checks each edit as an amount. Invalid input loses its last character and
 * shows a toast, and otherwise the parsed number goes to the subclass through onNumChanged.
 */
package com.pelvatix.mdb_baking.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.Utils

abstract class INumWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (!CommonUitls.isValidAmount(s.toString())) {
            // Only non-empty text is trimmed; empty text that fails the check falls through and
            // reports 0.0.
            if (s.length - 1 >= 0) {
                // Changing the Editable here re-enters afterTextChanged with the shorter text, so
                // that call reports the value and this one returns.
                s.delete(s.length - 1, s.length)
                ToastUtils.show(Utils.getContext(), "请输入正确的数值")
               return
            }
        }
        onNumChanged(if (TextUtils.isEmpty(s)) 0.0 else s.toString().toDouble())

    }

    /**
     * Receives 0.0 for empty text, otherwise the field parsed as a Double.
     */
    abstract fun onNumChanged(value:Double)

}
