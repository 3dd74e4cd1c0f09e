/*
 * Singleton callback that takes a list of order details and does nothing with it.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

object HomeScanFragmentRefreshGoodsClosure : (List<OrderDetailModel>) -> Unit {
    override fun invoke(it: List<OrderDetailModel>) {
    }
}
