/*
 * Starts a cash payment from the settle screen. It logs an operation record carrying the current
 * order number, then navigates to the cash pay screen.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import androidx.navigation.fragment.findNavController

internal class SettleFragmentDealPayTypeClosure1x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        val orderNO = fragment.posViewModel.currentOrder.orderNO
        ElkLog.log(OperationLog("cashPayment", "开始现金支付", orderNO))
        // The log entry is written even when the fragment is detached, and only the navigation is
        // skipped then, because findNavController needs an attached fragment.
        if (fragment.isAdded) {
            fragment.findNavController().navigate(
                R.id.action_settleFragment_to_cashPayFragment)
        }
    }
}
