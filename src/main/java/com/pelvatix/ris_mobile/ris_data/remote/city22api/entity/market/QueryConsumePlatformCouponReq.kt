/*
 * Request for a platform voucher's consumption, keyed by order, shop, group and voucher code.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class QueryConsumePlatformCouponReq(
    val orderKey: String,
    val shopID: Long,
    val groupID: Long,
    val shopOrderKey: String,
    val voucherCode: String,
    val voucherWayType: String
)
