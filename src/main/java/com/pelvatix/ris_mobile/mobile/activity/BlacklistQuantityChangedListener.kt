/*
 * Forwards a quantity, which may be null, and the captured detail to the fragment's expiry warning
 * dialog, the same as QuantityChangedListener.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class BlacklistQuantityChangedListener(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel
) : (Int?) -> Unit {
    override fun invoke(currentQty: Int?) {
        fragment.expireWarnDialog.showWithDetail(
            currentQty,
            detail
        )
    }
}
