/*
 * Logs a fixed failure message under the repairUploadOrder operation when the lookup of manually
 * re-entered orders fails. The Failure itself is ignored, and the cost logged is whatever
 * Cost.tmpCost.take() yields at that moment.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

object PosViewModelQueryPayRepairOrderClosure1x1: (Failure) -> Unit {
    override fun invoke(it: Failure) {
        ElkLog.log(
            OperationLog("repairUploadOrder",
                "查询手动补录订单失败",
                "",
            Cost.tmpCost.take()
            )
        )
    }

}
