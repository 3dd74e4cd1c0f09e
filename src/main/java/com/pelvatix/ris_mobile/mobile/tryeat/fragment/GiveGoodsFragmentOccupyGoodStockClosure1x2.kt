/*
 * Wraps a no-argument success callback and calls it when invoked.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

class GiveGoodsFragmentOccupyGoodStockClosure1x2(
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSuccess()
    }
}
