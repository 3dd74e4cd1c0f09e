/*
 * A Runnable that feeds the search field's current text into handleSearchInput.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.textOf

internal class IntegralFragmentInitListenerClosure6x1(
    private val fragment: IntegralFragment,
) : Runnable {
  override fun run() {
    // Returns without searching while scanning is true, and the field is read only after this
    // check.
    if (fragment.scanning) {
      return
    }
    val view = fragment.requireView().findViewById<AppCompatEditText>(R.id.et_search)
    fragment.handleSearchInput(view.textOf())
  }
}
