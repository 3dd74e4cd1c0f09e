/*
 * Passes a coupon query response straight to onSuccess, giving it the function type used on the
 * success side of a fold.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp

internal class QueryCouponSuccessHandler(
    private val onSuccess: (
        QueryConsumePlatformCouponResp
    ) -> Unit
) : (QueryConsumePlatformCouponResp) -> Unit {
    override fun invoke(it: QueryConsumePlatformCouponResp) {
        onSuccess(
            it
        )
    }
}
