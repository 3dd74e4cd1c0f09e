/*
 * Routes the cash payment result: a Failure goes to CashPaymentFailureHandler, which only logs,
 * and a created ExecuteHistoryPromotion goes to CashPaymentSuccessHandler, which updates the order
 * totals and calls onComplete. The cash and change amounts are passed unchanged to both.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

/**
 * cashPayment 结果回调。
 * 失败与成功逻辑委托给专用内层类。
 */
internal class PosViewModelCashPaymentClosure(
    private val cashAmount: BigDecimal,
    private val changeAmount: BigDecimal,
    private val viewModel: PosViewModel,
    private val onComplete: (String) -> Unit
) : (Either<Failure, ExecuteHistoryPromotion>) -> Unit {

    override fun invoke(either: Either<Failure, ExecuteHistoryPromotion>) {
        either.fold(
            CashPaymentFailureHandler(cashAmount, changeAmount, viewModel),
            CashPaymentSuccessHandler(cashAmount, changeAmount, viewModel, onComplete)
        )
    }
}
