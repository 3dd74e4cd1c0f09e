/*
 * Wraps the four caller-supplied voucher and order keys, plus the store's shop and group IDs, into
 * a QueryConsumePlatformCouponReq under the single key "data".
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponReq

/**
 * @description 查询用餐点平台券
 */
class QueryConsumePlatformCouponParams(
    private val voucherCode: String,
    private val voucherWayType: String,
    private val shopOrderKey: String,
    private val orderKey: String
) {
    /**
     * Store IDs are read from context at call time rather than stored, so one instance follows
     * whatever store data is current.
     */
    fun buildOnlineParams(context: CoreContext): Map<String, QueryConsumePlatformCouponReq> {
        return hashMapOf(
            "data" to QueryConsumePlatformCouponReq(
                orderKey = orderKey,
                shopID = context.basicData.store().shopID,
                groupID = context.basicData.store().groupID,
                shopOrderKey = shopOrderKey,
                voucherCode = voucherCode,
                voucherWayType = voucherWayType
            ),
        )
    }
}
