/*
 * Request body for a member coupon query, where only groupID is required and cardNo, giftPWD and
 * mobile default to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberCouponReq(val groupID: Long,
                                var cardNo: String? =null,
                                var giftPWD: String? = null,
                                var mobile: String? = null)
