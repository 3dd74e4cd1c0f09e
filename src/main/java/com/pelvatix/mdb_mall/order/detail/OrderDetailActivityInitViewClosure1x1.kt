/*
 * Callback that asks the activity's presenter to finish the order, passing the loaded response's
 * userID.
 */
package com.pelvatix.mdb_mall.order.detail

internal class OrderDetailActivityInitViewClosure1x1(private val activity: OrderDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.presenter.finishOrder(activity.resp.userID)
    }
}
