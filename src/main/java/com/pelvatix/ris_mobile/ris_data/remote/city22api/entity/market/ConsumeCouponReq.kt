/*
 * Immutable request body for consuming coupons, carrying the order amount, shop and device
 * identifiers, and lists of PromotionFoodInfo and TrdCouponInfo entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * voucherPasswords is one String, not a list.
 */
data class ConsumeCouponReq (
    val cardID :String,
    val groupID: Long,
    val orderAmount: BigDecimal,
    val posDeviceID : String,
    val posOrderNo : String,
    val promotionFoodInfoList: List<PromotionFoodInfo>,
    val shopID : Long,
    val sourceType: Int,
    val sourceWay: Boolean,
    val trdCouponInfoList: List<TrdCouponInfo>,
    val voucherPasswords:String
    )
