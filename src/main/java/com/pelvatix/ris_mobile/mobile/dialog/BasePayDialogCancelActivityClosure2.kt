package com.pelvatix.ris_mobile.mobile.dialog

import java.math.BigDecimal

/**
 * Resets the pay dialog's current order wipe-zero amount to zero and its wipe-zero type to 0.
 */
internal class BasePayDialogCancelActivityClosure2(private val dialog: BasePayDialog) : () -> Unit {

    override fun invoke() {
        dialog.posViewModel.currentOrder.wipeZeroAmt = BigDecimal.ZERO
        dialog.posViewModel.currentOrder.moneyWipeZeroType = 0
    }

}
