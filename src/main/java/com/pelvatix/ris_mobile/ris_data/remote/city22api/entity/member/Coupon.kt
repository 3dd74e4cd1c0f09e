/*
 * Holds one coupon record as a read-only value with no logic of its own: codes, amounts, names,
 * timestamps and numeric status fields, plus a nested list of Shop entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Every property is non-null and has no default, so each one must be supplied; generated equality
 * and copy() cover all fields, shopList included.
 */
data class Coupon(
    val actionBy: String,
    val actionTime: Long,
    val calType: Int,
    val couponBatch: String,
    val couponCode: String,
    val couponCondition: Int,
    val couponStatus: Int,
    val couponValue: Int,
    val createBy: String,
    val createTime: Long,
    val customerID: Long,
    val customerName: String,
    val groupID: Int,
    val id: Int,
    val lessDays: Int,
    val note: String,
    val platformType: Int,
    val promotionID: Int,
    val promotionName: String,
    val promotionType: Int,
    val sendBusinessNo: String,
    val sendOrgID: Int,
    val sendPromotionID: Int,
    val sendShopName: String,
    val sendTime: Long,
    val sendType: Int,
    val shopList: List<Shop>,
    val shopScope: Int,
    val sysDelete: Int,
    val validityDays: Int,
    val validityEndTime: String,
    val validityStartTime: String,
    val validityType: Int,
    val version: Int
)
