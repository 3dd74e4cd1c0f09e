package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * 获取优惠券 请求信息
 * @property brandID Long
 * @property couponPromotions List<CouponPromotion>
 * @property customerID String?
 * @property customerName String?
 * @property groupID Long
 * @property note String
 * @property orgID Long
 * @property orgName String
 * @property promotionType Int
 * @property sendType Int
 */
data class GetCouponReq(
    val brandID: Long,
    val couponPromotions: List<CouponPromotion>,
    val customerID: String? = null,
    val customerName: String? = null,
    val groupID: Long,
    val note: String = "",
    val orgID: Long,
    val orgName: String,
    val promotionType: Int = 2,
    val sendType: Int = 1
)
