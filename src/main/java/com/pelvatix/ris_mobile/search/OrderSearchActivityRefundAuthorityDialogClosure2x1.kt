/*
 * When invoked, opens the refund goods screen for the activity's selected order, and does nothing
 * if no order is selected.
 */
package com.pelvatix.ris_mobile.search

internal class OrderSearchActivityRefundAuthorityDialogClosure2x1(private val activity: OrderSearchActivity) : () -> Unit {
    override fun invoke() {
        activity.selectedOrder?.let { orderSearchModel ->
            RefundGoodActivity.start(activity, orderSearchModel.orderNO)
        }
    }
}
