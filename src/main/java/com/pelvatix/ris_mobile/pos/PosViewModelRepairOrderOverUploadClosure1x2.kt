/*
 * Success callback for the manual order repair. It logs a repair-success entry. Then, if the
 * repaired params carry an order request, it passes the same params to the view model's
 * over-upload use case.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class PosViewModelRepairOrderOverUploadClosure1x2(
    private val viewModel: PosViewModel,
) : (RepairOrderParams) -> Unit {
    override fun invoke(params: RepairOrderParams) {
        onRepairSuccess(params)
    }

    fun onRepairSuccess(params: RepairOrderParams) {
        ElkLog.log(
            OperationLog(
                type = "repairUploadOrder",
                operation = "手动补录订单修复成功",
                orderKey = "",
                cost = Cost.tmpCost.take()
            )
        )
        // Without an order request the flow stops after logging. With one, the use case returned
        // by getOverUploadOrderUseCase is invoked right away with these params.
        if (params.orderReq != null) {
            viewModel.getOverUploadOrderUseCase()(params)
        }
    }
}
