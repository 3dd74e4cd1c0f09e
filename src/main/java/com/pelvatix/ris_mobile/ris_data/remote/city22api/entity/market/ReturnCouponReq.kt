/*
 * Carries brand, group, actor and coupon codes or IDs; platformType defaults to 2, and both lists
 * start empty.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class ReturnCouponReq(
    val brandID: Long,
    val actionBy: String,
    val platformType:Int=2,
    val couponCodes: MutableList<String>?=ArrayList(),
    val couponIDs: MutableList<String> = mutableListOf(),
    val groupID:Long,
    val note:String?=""
)
