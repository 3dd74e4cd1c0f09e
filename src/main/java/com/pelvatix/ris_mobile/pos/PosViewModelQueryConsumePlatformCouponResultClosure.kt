/*
 * Routes the Either result of a platform coupon consumption query. Folding sends a Failure to
 * QueryCouponFailureHandler, which drops it and calls the no-argument onFailure. It sends a
 * response to QueryCouponSuccessHandler, which hands it to onSuccess.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp

internal class PosViewModelQueryConsumePlatformCouponResultClosure(
    private val onFailure: () -> Unit,
    onSuccess: (QueryConsumePlatformCouponResp) -> Unit
) :
    (Either<Failure, QueryConsumePlatformCouponResp>) -> Unit {
    private val onSuccessAction = onSuccess

    override fun invoke(it: Either<Failure, QueryConsumePlatformCouponResp>) {
        it.fold(
            QueryCouponFailureHandler(onFailure),
            QueryCouponSuccessHandler(onSuccessAction)
        )
    }
}
