/*
 * Holds one give record tied to an order and promotion, with coupon, target, count and validity
 * bounds, all read-only.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes each constructor property into the Parcel and rebuilds the object from it.
 */
@Parcelize
data class OrderGiveListItem(
    val couponCode: String,
    val giveCount: Int,
    val giveTargetID: String,
    val giveTargetName: String,
    val giveType: Int,
    val id: Int,
    val promotionID: Long,
    val promotionName: String,
    val subBillNo: String,
    val tradeNo: String,
    val validityEndTime: Long,
    val validityStartTime: Long
): Parcelable
