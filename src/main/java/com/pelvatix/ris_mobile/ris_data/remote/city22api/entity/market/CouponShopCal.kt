package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * <p>
 * 城市22Api--->优惠券
 * </p>
 *
 */
data class CouponShopCal(
    val couponResults: List<CouponResults>?
)
