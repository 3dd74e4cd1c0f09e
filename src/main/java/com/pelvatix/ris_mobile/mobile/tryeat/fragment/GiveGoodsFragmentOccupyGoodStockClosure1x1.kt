/*
 * Turns a Failure into its message, which may be null, and passes it to the wrapped onFailure
 * callback.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class GiveGoodsFragmentOccupyGoodStockClosure1x1(
    private val onFailure: (String?) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure.message)
    }
}
