/*
 * Passed to the expire-warning dialog as its continue action, so choosing to continue adds the
 * warned detail to the adapter's selected goods.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class ExpireWarnContinue(
    private val adapter: SetGroupMenuAdapter
) : (OrderDetailModel) -> Unit {
    override fun invoke(currentDetail: OrderDetailModel) {
        adapter.addSelectedGood(currentDetail)
    }
}
