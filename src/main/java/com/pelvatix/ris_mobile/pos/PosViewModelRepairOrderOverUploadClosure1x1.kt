/*
 * Failure callback for the manual order repair. It writes one operation log entry of type
 * repairUploadOrder whose text includes the failure code and message. It does nothing else with
 * the failure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal object PosViewModelRepairOrderOverUploadClosure1x1 : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                type = "repairUploadOrder",
                operation = "手动补录订单修复失败，error：${failure.code}-${failure.message}",
                orderKey = "",
                cost = Cost.tmpCost.take()
            )
        )
    }
}
