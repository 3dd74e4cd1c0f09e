/*
 * Verifies the captured order detail at its own goodsQty. Only when verification succeeds does it
 * add the detail through addGood.
 */
package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GoodViewInitViewClosure9x1x2x1(private val view: GoodView, private val orderDetail: OrderDetailModel) :
    () -> Unit {
    override fun invoke() {
        with(view.posViewModel) {
            // Only a success callback is passed here, so a failed verification adds nothing.
            orderVerify(this@GoodViewInitViewClosure9x1x2x1.orderDetail, this@GoodViewInitViewClosure9x1x2x1.orderDetail.goodsQty, {
                view.posViewModel.addGood(this@GoodViewInitViewClosure9x1x2x1.orderDetail)
            })
        }
    }
}
