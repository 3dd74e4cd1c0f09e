/*
 * Handles a failed manual record by logging an operate-type entry to ElkLog with the subject code,
 * the amount and the current order number. Logging is its only effect.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import java.math.BigDecimal

// 手动记录失败日志
internal class ManualRecordFailureLogger(
    private val code: String,
    private val amount: BigDecimal,
    private val viewModel: PosViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                type = "operate",
                operation = "手动补录失败，科目编码：${code},补录金额:${amount}",
                orderKey = viewModel.currentOrder.orderNO
            )
        )
    }
}
