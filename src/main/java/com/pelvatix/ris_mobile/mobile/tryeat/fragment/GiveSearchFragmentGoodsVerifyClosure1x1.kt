/*
 * A callback with no arguments that, when run, passes the order detail captured at construction to
 * the fragment's insertGood.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GiveSearchFragmentGoodsVerifyClosure1x1(
    private val fragment: GiveSearchFragment,
    private val orderDetail: OrderDetailModel
) : () -> Unit {
    override fun invoke() {
        fragment.insertGood(orderDetail)
    }
}
