/*
 * Records a failed order upload as an uploadOrder operation log entry with the failure message and
 * the current order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

class UploadOrderFailureLog(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_base.exception.Failure) -> Unit {
    /**
     * Unlike the member upload failure log, this message leaves out the failure code.
     */
    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                "uploadOrder",
                "订单上传失败，${failure.message}",
                viewModel.currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
