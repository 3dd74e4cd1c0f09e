/*
 * Runs when the cashier confirms: it logs the close against the current order, reports code 2 to
 * the listener, then dismisses the dialog.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

class OpenFunctionHintCancelAction(private val dialog: CheckPayResultDialog): Function0<Unit> {
    override fun invoke() {
        ElkLog.log(OperationLog("scanPayment",
                "收银员确认，关闭结果查询对话框",
                dialog.posViewModel.currentOrder.orderNO, Cost.tmpCost.take()))
        // The listener gets code 2 before dismissDialog runs.
        dialog.listener.invoke(2)
        dialog.dismissDialog()
    }

}
