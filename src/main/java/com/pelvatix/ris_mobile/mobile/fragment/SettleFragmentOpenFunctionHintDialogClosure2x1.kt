/*
 * Leaves the settle flow. It logs an operation record with the current order number and the value
 * taken from Cost.tmpCost, then asks the fragment to cancel settling.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class SettleFragmentOpenFunctionHintDialogClosure2x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        val orderNO = fragment.posViewModel.currentOrder.orderNO
        ElkLog.log(
            OperationLog(
                "settle",
                "退出结算页面，取消所有支付、优惠",
                orderNO,
                Cost.tmpCost.take()
            )
        )
        // The order number is read and logged before cancelSettle runs, so the record names the
        // order being left.
        fragment.cancelSettle()
    }
}
