/*
 * Holds one immutable record of member, card, shop, order and balance values, with equals, copy
 * and toString from the data class, and lets it travel through Android Parcels.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from the constructor properties. Only cardTypeName and transID accept
 * null. Defaults apply only when Kotlin callers omit those arguments.
 */
@Parcelize
data class UploadMemberInfoDto(
    val action: Int = 0,
    val actionBy: String,
    val actionTime: Long,
    val cardID: String,
    val cardNO: String,
    val cardTypeID: String,
    val cardTypeName: String?,
    val consumptionAmount: Double,
    val createBy: String,
    val createTime: Long,
    val crmChannelID: Long = 0,
    val deductionMoneyAmount:  Double,
    val deductionPointMoneyAmount:  Double,
    val giveBalancePay:  Double,
    val groupID: Long,
    val groupName: String,
    val itemID: Long = 0,
    val memberMobile: String,
    val memberName: String,
    val orderNo: String,
    val returnPointAmount: Double,
    val shopID: Long,
    val shopName: String,
    val transAfterGiveBalance:  Double,
    val transBeforePointBalance:  Double = 0.0,
    val transAfterMoneyBalance: Double,
    val transAfterPointBalance: Double = 0.0,
    val transID: String?,
    val reducePoint:  Double = 0.0
) : Parcelable
