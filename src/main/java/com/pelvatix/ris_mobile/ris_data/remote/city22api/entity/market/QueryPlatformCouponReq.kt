/*
 * Request to query a platform coupon against an order's food items, with the total amount kept as
 * BigDecimal.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

data class QueryPlatformCouponReq(
    val deviceInfo: String,
    val foodItemList: List<CouponFoodInfo>,
    val groupID: Long,
    val payWayType: String,
    val shopID: Long,
    val totalAmount: BigDecimal,
    val voucherCode: String
)
