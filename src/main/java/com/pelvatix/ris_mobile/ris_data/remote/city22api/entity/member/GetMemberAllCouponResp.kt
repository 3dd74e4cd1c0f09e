/*
 * Response holding one page of coupons; list may be null rather than empty.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class GetMemberAllCouponResp(
    val list: List<Coupon>?,
    val totalSize: Int
)
