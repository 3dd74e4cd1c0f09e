/*
 * Request for one page of a member's coupons; brandID, groupID, customerID and pageNum are
 * required, and the other fields have defaults.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class GetMemberAllCouponReq(
    val brandID: Long,
    val groupID: Long,
    val customerID: String,
    val pageNum: Int,
    val platformType: Int = 2,
    val pageSize: Int = 20,//默认20个
    val couponStatus: Int = 1
)
