package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Event
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

/**
 * Handles a scanned source code for a gift: fills a copy of the gift from the code, then adds it
 * and refreshes the activity.
 */
internal class IntegralFragmentDealGiftClosure2(
    private val gift: Gift,
    private val fragment: IntegralFragment,
    private val event: Event
) : (String, Int) -> Unit {
  override fun invoke(sourceCode: String, inputType: Int) {
    // Edits go on a copy, so the captured gift keeps its own values for later scans.
    val newGift = gift.copy()
    newGift.apply {
      this.sourceCode = sourceCode
      barCodeInputType = inputType
      // The scanned source code carries the FIFO id at 23..29 and the barcode in its first 13 characters
      fifoID = sourceCode.substring(23, 29)
      // substring throws if the code is shorter than 29 characters.
      barcode = sourceCode.substring(0, 13)
    }

    fragment.integralViewModel.addGift(newGift) {
      fragment.integralViewModel.setActivity(event)
    }
  }
}
