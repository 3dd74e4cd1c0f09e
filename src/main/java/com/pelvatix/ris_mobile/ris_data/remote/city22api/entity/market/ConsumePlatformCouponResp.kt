/*
 * Holds one response's values as an immutable Kotlin data class; totalAmount is a BigDecimal while
 * tailAmount stays a String.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * voucherConsumLst is nullable, so readers must handle null apart from an empty list.
 */
data class ConsumePlatformCouponResp(
        val channelType: String,
        val channelTypeName: String,
        val orderKey: String,
        val orderStatus: Int,
        val payload: String,
        val paymentID: String,
        val tailAmount: String,
        val totalAmount: BigDecimal,
        val voucherConsumLst: List<VoucherConsumInfo>?,
        val voucherWayType: String,
        val voucherWayTypeName: String
)
