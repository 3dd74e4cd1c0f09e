/*
 * Verifies the captured order detail for a quantity of one. When verification succeeds, it adds
 * the detail with addGoods.
 */
package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class GoodViewInitViewClosure9x1x5x1(
    private val view: GoodView,
    private val orderDetail: OrderDetailModel,
) : (OrderDetailModel) -> Unit {
    override fun invoke(orderDetailModel: OrderDetailModel) {
        with(view.posViewModel) {
            // The check uses one unit rather than orderDetail.goodsQty, unlike the closures that
            // verify at the detail's own quantity.
            orderVerify(this@GoodViewInitViewClosure9x1x5x1.orderDetail, BigDecimal.ONE, {
                view.posViewModel.addGoods(this@GoodViewInitViewClosure9x1x5x1.orderDetail)
            })
        }
    }
}
