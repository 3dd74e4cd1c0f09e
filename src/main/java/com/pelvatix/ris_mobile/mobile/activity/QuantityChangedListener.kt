/*
 * Passes a quantity, which may be null, and the detail captured at creation to the fragment's
 * expiry warning dialog.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class QuantityChangedListener(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
) : (Int?) -> Unit {
    override fun invoke(currentQty: Int?) {
        fragment.expireWarnDialog.showWithDetail(
            currentQty,
            detail
        )
    }
}
