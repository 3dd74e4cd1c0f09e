/*
 * Ends a promotion record call the same way whatever its outcome. Both branches of the Either call
 * onComplete, so callers such as MemberOrderUpdateHandler continue after either success or
 * failure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

// 记录优惠
internal class RecordPromotionResultHandler(
    private val onComplete: () -> Unit
) : (Either<Failure, ExecuteHistoryPromotion>) -> Unit {
    override fun invoke(either: Either<Failure, ExecuteHistoryPromotion>) {
        either.fold(
            fnL = RecordPromotionFailureHandler(onComplete),
            fnR = RecordPromotionSuccessHandler(onComplete)
        )
    }
}
