/*
 * Adds the captured order detail straight to the POS view model, with no blacklist check or
 * verification.
 */
package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GoodViewInitViewClosure9x1x4x1(private val view: GoodView, private val orderDetail: OrderDetailModel) :
    () -> Unit {
    override fun invoke() {
        view.posViewModel.addGoods(orderDetail)
    }
}
