/*
 * Failure branch for saving the promotion payment subject. It logs the failure message against the
 * current order number, then reports a fixed error text to the callback instead of the Failure
 * itself.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelGetPromotionSubjectUseCaseClosure1x1(
    private val model: PosViewModel,
    private val callback: (String) -> Unit
) :
    (Failure) -> Unit {
    override fun invoke(f: Failure) {
        ElkLog.log(
            OperationLog(
                "marketActivity",
                "营销支付科目保存失败:${f.message}",
                model.currentOrder().orderNO,
                Cost.tmpCost.take()
            )
        )
        // Callers receive this constant string and never f.message; the detail exists only in the
        // log entry above.
        callback("营销支付科目保存失败")
    }
}
