/*
 * Failure branch of gift payment. It logs the failure code and message under giftPayment for the
 * current order number, then hands the same Failure to the callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelGiftPayClosure1x1(
    private val model: PosViewModel,
    private val callback: (Failure?) -> Unit
) :
    (Failure) -> Unit {
    override fun invoke(respFailure: Failure) {
        ElkLog.log(
            OperationLog(
                "giftPayment",
                "支付失败(${respFailure.code}:${respFailure.message})",
                model.currentOrder().orderNO,
                Cost.tmpCost.take()
            )
        )
        // This callback type matches failureCallback in PosViewModelGiftPayClosure1x2, which
        // receives business rejections built from the response.
        callback(respFailure)
    }
}
