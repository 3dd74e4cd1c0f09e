/*
 * Holds one request's values as an immutable Kotlin data class, which generates equals, hashCode,
 * copy and toString; the amount is kept as a BigDecimal, so no binary floating-point rounding
 * applies.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * The parameters remark, subject and voucherType default to null and may be omitted, but
 * couponType has no default, so each caller must pass it, even as null.
 */
data class ConsumePlatformCouponReq(
        val deviceInfo: String,
        val empCode: String,
        val empName: String,
        val groupID: Long,
        val groupName: String,
        val payBatchNo: String,
        val payQuantity: Int,
        val remark: String? = null,
        val shopID: Long,
        val shopName: String,
        val shopOrderKey: String,
        val sourceOrderNo: String,
        val subject: String? = null,
        val totalAmount: BigDecimal,
        val transPlatform: String,
        val voucherCode: String,
        val voucherName: String,
        val voucherType: String? = null,
        val voucherWayType: String,
        val couponType: String?
)
