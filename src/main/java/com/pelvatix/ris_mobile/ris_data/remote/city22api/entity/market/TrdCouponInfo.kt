/*
 * Identifies a coupon by its required password, and its name and discount amount are optional
 * strings.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class TrdCouponInfo(
    val couponName: String? = null,
    val couponPassword: String, // string 卡券劵号
    val discountAmount: String? = null // 抵现金额
)
