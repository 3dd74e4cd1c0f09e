/*
 * Routes the Either from a manual record call by outcome. A Failure is only logged by
 * ManualRecordFailureLogger. An ExecuteHistoryPromotion goes to ManualRecordSuccessHandler, which
 * logs it, updates the view model and calls onComplete. Both handlers receive the same code and
 * amount.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

internal class PosViewModelManualRecordClosure(
    private val code: String,
    private val amount: BigDecimal,
    private val viewModel: PosViewModel,
    private val onComplete: (String) -> Unit
) : (Either<Failure, ExecuteHistoryPromotion>) -> Unit {
    override fun invoke(either: Either<Failure, ExecuteHistoryPromotion>) {
        either.fold(
            fnL = ManualRecordFailureLogger(code, amount, viewModel),
            fnR = ManualRecordSuccessHandler(code, amount, viewModel, onComplete)
        )
    }
}
