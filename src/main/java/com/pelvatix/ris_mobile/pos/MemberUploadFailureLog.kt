/*
 * Records a failed member consumption upload as an operation log entry named uploadMemberInfo,
 * with the failure code, the failure message and the current order number.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost

class MemberUploadFailureLog(
    private val viewModel: PosViewModel
) : (com.pelvatix.ris_mobile.ris_base.exception.Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // currentOrder is read when the failure arrives, so the entry carries whichever order is
        // current at that moment.
        ElkLog.log(
            OperationLog(
                "uploadMemberInfo",
                "会员消费信息上传失败:${failure.code}-${failure.message}",
                viewModel.currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
