/*
 * Holds one coupon record as an immutable data class, so instances compare by value and change
 * only through copy.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * Only promotionID, promotionName, validityStartTime and validityEndTime have no default and must
 * be passed; couponID and shopList alone may be null, and couponID defaults to an empty string.
 */
data class CouponInfo(

    val calType: Int = 0,

    val couponCode: String = "",

    val couponCondition: Int = 0,

    val couponStatus: Int = 0,

    val couponValue: Int = 0,

    val customerID: String = "",

    val customerName: String = "",

    val groupID: Long = 0,

    val platformType: Int = 0,

    val promotionID: Long,

    val promotionName: String,

    val promotionType: Int = 0,

    val sendBusinessNo: String = "",

    val sendOrgID: String = "",

    val sendShopName: String = "",

    val sendTime: Long = 0,

    val sendType: Int = 0,

    val shopList: List<Any>? = null,

    val shopScope: Int = 0,

    val validityDays: Int = 0,

    val validityEndTime: String,

    val validityStartTime: String,

    val validityType: Int = 0,

    val couponID: String? = "",

    val lessDays: Int = 0,

    val note: String = "",

    val actionTime: Long = 0
)
