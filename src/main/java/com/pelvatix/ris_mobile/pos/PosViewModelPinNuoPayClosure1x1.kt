/*
 * Failure handler for the pinNuoPay step: logs an operation record with the failure code and
 * message, the current order number and the value from Cost.tmpCost.take(), then passes the
 * failure on to onFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelPinNuoPayClosure1x1(
    private val model: PosViewModel,
    private val onFailure: ((Failure) -> Unit)
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                "pinNuoPay",
                "支付失败(${failure.code}:${failure.message})",
                model.currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )
        onFailure(failure)

    }
}
