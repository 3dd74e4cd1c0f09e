/*
 * Response carrying the consumption records for one voucher and shop order.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class QueryConsumePlatformCouponResp(
    val consumeQuerLst: List<ConsumeCouponInfo>,
    val shopOrderKey: Long,
    val voucherCode: String
)
