/*
 * Holds one payout record for an order, with its shop, costs, make date, action and creation
 * stamps and fee details, and can be passed between Android components as a Parcelable.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, and only id and payoutDetails have defaults, so
 * callers must supply all the others.
 */
@Parcelize
data class PayoutResp(

    var id: Long = 0,
    var groupID: Long,
    val groupName: String,
    var shopID: Long,
    var shopName: String,
    var orderNO: String,
    var costType: Int,
    val categoryName: String,
    val makeYear: Int,
    val makeMonth: Int,
    val makeDay: Int,
    val makeDate: Long,
    val costName: String,
    val costKey: String,
    var oldCost: Double,
    var cost: Double,
    var discountCost: Double,
    val comments: String,
    var action: Int,
    val actionBy: String,
    var actionTime: Long,
    val createBy: String,
    var createTime: Long,
    val payoutDetails: List<PackageFeeDetail> = ArrayList(),
) : Parcelable
