/*
 * Dismisses expireWarnDialog and resets search state by emptying the search field and searchText
 * and clearing the scanning flag.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R

internal class IntegralFragmentExpireWarnDialogClosure2x1(
    private val fragment: IntegralFragment,
) : () -> Unit {
  override fun invoke() {
    fragment.expireWarnDialog.dismiss()
    fragment.requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
    fragment.searchText = ""
    fragment.scanning = false
  }
}
