/*
 * Handles a failed reversal of a PinNuo card payment by running the optional onDone callback and
 * then logging the failure code and message against the current order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog

internal class CancelPinNuoFailureHandler(
    private val onDone: (() -> Unit)?,
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        onDone?.invoke()
        ElkLog.log(
            OperationLog(
                "pinNuoPay",
                "撤销品诺卡消费失败,error：${failure.code}-${failure.message}",
                viewModel.getOrderInfo().orderNO
            )
        )
    }
}
