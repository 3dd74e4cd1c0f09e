/*
 * Immutable coupon-consumption response holding a required ResultInfo.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * Only result is non-nullable, so callers must handle the other fields being null.
 */
data class ConsumeCouponResp(
    val result:ResultInfo,
    val voucherFaceValueAmount: BigDecimal?,
    val totalDiscountAmount : BigDecimal?,
    val voucherPasswords : String?,
    val couponTypeCode : String?
)
