/*
 * Holds one coupon record as plain strings, with nullable start and end dates, and derives a
 * display label from the coupon type code.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * couponTypeStr is computed from couponType on each read, so equals, copy and toString leave it
 * out; any code other than 0, 1 or 2 gives the unknown label.
 */
data class ZhyQueryCouponInfo(
    /** 礼券名称 */
    val couponName: String,
    /** 礼券面值 */
    val couponParValue: String,
    /** 礼券状态 */
    val couponStatus: String,
    val couponStatusName: String,
    /** 礼券类型 0现金券1折扣券2兑换券 */
    val couponType: String,
    val couponTypeName: String,
    val endDate: String?,
    val explanation: String,
    val giftMoney: String,
    val giftPWD: String,
    val name1: String,
    val startDate: String?,
    val useCouponType: String,
    val useDate: String,
    val useShop: String
) {
    /**
     * 礼券类型 (0现金券1折扣券2兑换券)
     */
    val couponTypeStr: String
        get() = when (couponType) {
            "0" -> "现金券"
            "1" -> "折扣券"
            "2" -> "兑换券"
            else -> "未知券"
        }
}
