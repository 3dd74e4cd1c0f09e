/*
 * Builds a coupon return request keyed "data" carrying the given codes, the store's brand and
 * group IDs, and the current user's employee name as actionBy.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ReturnCouponReq

class ReturnCouponParams(
    private val couponCodes: List<String>
) {
    /**
     * couponCodes is copied into a new mutable list, so the request never shares the constructor's
     * list.
     */
    fun buildOnlineParams(context: CoreContext): Map<String, ReturnCouponReq> {
        return hashMapOf(
            "data" to ReturnCouponReq(
                brandID = context.basicData.store().brandID,
                actionBy = context.basicData.user().empName,
                couponCodes = couponCodes.toMutableList(),
                groupID = context.basicData.store().groupID
            )
        )
    }
}
