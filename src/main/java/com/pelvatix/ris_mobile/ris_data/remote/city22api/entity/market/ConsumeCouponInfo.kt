/*
 * Immutable record describing a coupon consumption, with no logic of its own.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * Every field is non-nullable, and totalAmount uses BigDecimal so that decimal money values stay
 * exact.
 */
data class ConsumeCouponInfo(
    val channelType: Int,
    val channelTypeName : String,
    val orderKey: String,
    val orderStatus : Int,
    val payload : String,
    val paymentID : String,
    val totalAmount : BigDecimal,
    val voucherConsumLst: List<VoucherConsumInfo>,
    val voucherWayType : String,
    val voucherWayTypeName : String
)
