package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * <p>
 * 城市22Api--->优惠券
 * </p>
 *
 */
data class CouponResults(
    val couponInfo: CouponInfo,
    val errorMsg: String,
    val giveCount: Int,
    val giveList: List<Give>,
    val giveType: Int,
    val isGive: Int,
    val promomtionMoney: Double,
    val promotionID: Long,
    val promotionName: String,
    val promotionScope: Int,
    val promotionType: Int,
    val resultCode: Int,
    val ruleCondition: Int,
    val ruleName: String,
    val ruleValue: Int,
    val skuCalResults: List<CouponSkuCalResult>?,
    val tipInfo: TipInfo
)
