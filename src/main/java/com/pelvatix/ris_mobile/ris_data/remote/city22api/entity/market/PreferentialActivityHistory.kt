package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * 历史值查询entity
 */
data class PreferentialActivityHistory constructor(
    val id: String,//ID
    val preferentialType: Int,//活动类型
    val useCount: Int,//活动最多领取次数
    val coupon: List<PromotionCouponHistory>? = null
)
