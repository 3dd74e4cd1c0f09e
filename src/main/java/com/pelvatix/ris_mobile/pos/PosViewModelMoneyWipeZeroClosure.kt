/*
 * Folds the Either result of a wipe-zero request. A Failure goes to
 * PosViewModelMoneyWipeZeroClosure1x1, built from onDone, and a promotion goes to
 * MoneyWipeZeroPromotionAction, which records it on the model and then calls onDone.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

internal class PosViewModelMoneyWipeZeroClosure(
    private val onDone: () -> Unit,
    private val model: PosViewModel
) :
    (Either<Failure, ExecuteHistoryPromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecuteHistoryPromotion>) {
        result.fold(
            PosViewModelMoneyWipeZeroClosure1x1(onDone),
            MoneyWipeZeroPromotionAction(model, onDone)
        )
    }
}
