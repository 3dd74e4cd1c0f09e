/*
 * Handles a successful manual record. It logs the success, then either reloads card info when the
 * order is fully paid or records the returned executed promotion. It then selects the recorded pay
 * subject and calls onComplete with an empty string.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

internal class ManualRecordSuccessHandler(
    private val code: String,
    private val amount: BigDecimal,
    private val viewModel: PosViewModel,
    private val onComplete: (String) -> Unit
) : (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(promotion: ExecuteHistoryPromotion) {
        ElkLog.log(
            OperationLog(
                type = "operate",
                operation = "手动补录成功，科目编码：${code},补录金额:${amount}",
                orderKey = viewModel.currentOrder.orderNO
            )
        )

        // Once the order is fully paid, card balances are refreshed instead of recording the
        // promotion.
        if (viewModel.isFullyPaid()) {
            viewModel.reloadCardInfo()
        } else {
            viewModel.recordExecutedPromotion(promotion)
        }
        viewModel.selectPaySubject(code)
        onComplete("")
    }
}
