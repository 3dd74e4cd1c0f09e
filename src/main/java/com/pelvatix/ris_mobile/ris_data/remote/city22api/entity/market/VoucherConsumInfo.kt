package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * One consumed voucher of a platform coupon consumption; thirdCouponCode is the platform's own
 * code for it and may be missing.
 */
data class VoucherConsumInfo(
    val thirdCouponCode: String? = null
)
