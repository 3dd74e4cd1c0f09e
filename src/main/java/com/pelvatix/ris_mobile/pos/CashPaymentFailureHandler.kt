/*
 * Handles a failed cash payment, where no payment subject was created, by logging the paid and
 * change amounts with the order number and Cost.tmpCost.take(); it leaves the order totals
 * untouched and calls no completion callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import java.math.BigDecimal

/**
 * PosViewModelCashPaymentClosure 失败内层类。
 */
internal class CashPaymentFailureHandler(
    private val cashAmount: BigDecimal,
    private val changeAmount: BigDecimal,
    private val viewModel: PosViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        ElkLog.log(
            OperationLog(
                "cashPayment",
                "生成支付科目失败，实付金额：${cashAmount},找零金额:${changeAmount}",
                viewModel.getOrderInfo().orderNO,
                Cost.tmpCost.take()
            )
        )
    }
}
