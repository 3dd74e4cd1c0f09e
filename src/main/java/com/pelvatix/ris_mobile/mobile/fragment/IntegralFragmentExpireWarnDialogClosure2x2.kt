/*
 * Reacts to an order detail for the fragment's selectedGift, and returns early when no gift is
 * selected.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class IntegralFragmentExpireWarnDialogClosure2x2(
    private val fragment: IntegralFragment,
) : (OrderDetailModel) -> Unit {
  override fun invoke(it: OrderDetailModel) {
    val gift = fragment.selectedGift ?: return

    // While scanning, clears the flag, copies the field's text into searchText and reopens
    // selection for the gift instead of saving.
    if (fragment.scanning) {
      fragment.scanning = false

      val searchView = fragment.requireView().findViewById<AppCompatEditText>(R.id.et_search)
      fragment.searchText = searchView.textOf()
      return fragment.onGiftSelected(gift)
    }

    // Otherwise commits tmpExchangeNum as exchangeNum and saves the gift.
    gift.exchangeNum = gift.tmpExchangeNum
    fragment.integralViewModel.updateGift(gift)
  }
}
