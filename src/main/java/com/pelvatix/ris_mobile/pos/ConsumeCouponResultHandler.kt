/*
 * Handles the Either from the coupon subject step. A Failure goes to one closure built from the
 * view model, and an ExecuteHistoryPromotion goes to another that also gets the caller's callback
 * and the original coupon response.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

class ConsumeCouponResultHandler(
        private val model: PosViewModel,
        private val callback: (consumeCouponResp: ConsumeCouponResp) -> Unit,
        private val resp: ConsumeCouponResp)
    : (Either<Failure, ExecuteHistoryPromotion>) -> Unit {
    override fun invoke(either: Either<Failure, ExecuteHistoryPromotion>) {
        either.either(PosViewModelExecuteConsumeCouponAndSubjectClosure1x2x1x1(model),
                PosViewModelExecuteConsumeCouponAndSubjectClosure1x2x1x2(model, callback, resp))
    }

}
