/*
 * Holds a pre-consume number together with its voucher data; both are required.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class QueryPlatformCouponResp(
    val preConsumeNo: String,
    val voucherData: VoucherInfo
)
