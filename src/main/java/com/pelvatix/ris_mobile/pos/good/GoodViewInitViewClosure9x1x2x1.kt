package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Verifies the order with the detail's own quantity, and adds the line only on success.
 */
internal class GoodViewInitViewClosure9x1x2x1(private val view: GoodView, private val orderDetail: OrderDetailModel) :
    () -> Unit {
    override fun invoke() {
        with(view.posViewModel) {
            orderVerify(orderDetail, orderDetail.goodsQty, {
                view.posViewModel.addGood(orderDetail)
            })
        }
    }
}
