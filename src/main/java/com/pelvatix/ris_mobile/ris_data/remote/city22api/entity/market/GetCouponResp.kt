package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * 获得优惠券的信息返回
 * @property businessNo String
 * @property couponList List<CouponInfo>?
 * @property msg String
 * @property promotionID Long
 * @property sendCount Int
 * @property sendResult Int
 */
data class GetCouponResp(
    val businessNo: String,
    val couponList: List<CouponInfo>?,
    val msg: String,
    val promotionID: Long,
    val sendCount: Int,
    val sendResult: Int
)
