/*
 * Takes a scanned string, writes it into the search field and runs handleSearchInput on it.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.isBarcodeOrSourceCode

internal class IntegralFragmentScanDialogClosure2x1(
    private val fragment: IntegralFragment,
) : (String) -> Unit {
  override fun invoke(it: String) {
    // Input that fails isBarcodeOrSourceCode only gets a toast, and the field and the search stay
    // untouched.
    if (!isBarcodeOrSourceCode(it)) {
      ToastUtil.showToast("请扫描商品条码或溯源码", fragment.requireContext())
      return
    }

    val view = fragment.requireView().findViewById<AppCompatEditText>(R.id.et_search)
    view.setText(it)
    fragment.handleSearchInput(it)
  }
}
