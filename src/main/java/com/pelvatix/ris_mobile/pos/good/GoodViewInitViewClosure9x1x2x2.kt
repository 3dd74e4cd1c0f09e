/*
 * Runs when an order detail hits the blacklist. It shows the warning dialog with the given type
 * and entries, and after the user confirms, verifies the detail at its goodsQty and adds it via
 * addGood.
 */
package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist

internal class GoodViewInitViewClosure9x1x2x2(
    private val view: GoodView,
    private val orderDetail: OrderDetailModel,
) : (Int, List<GoodsBlacklist>) -> Unit {
    /**
     * The type and blacklist entries are passed to the dialog unchanged.
     */
    override fun invoke(type: Int, blacklist: List<GoodsBlacklist>) {
        view.blacklistWarnDialog.showWarning(type, orderDetail, blacklist, {
            with(view.posViewModel) {
                orderVerify(this@GoodViewInitViewClosure9x1x2x2.orderDetail, this@GoodViewInitViewClosure9x1x2x2.orderDetail.goodsQty, {
                    view.posViewModel.addGood(this@GoodViewInitViewClosure9x1x2x2.orderDetail)
                })
            }

        })
    }
}
