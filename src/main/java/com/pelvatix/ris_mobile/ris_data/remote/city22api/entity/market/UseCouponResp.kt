/*
 * Reports the coupon promotion money together with a nullable list of CouponShopCal entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class UseCouponResp(
    val couponPromotionMoney: Double,
    val shopCalList: List<CouponShopCal>?
)
