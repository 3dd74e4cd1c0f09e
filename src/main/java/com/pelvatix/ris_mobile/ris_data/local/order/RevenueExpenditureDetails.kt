/*
 * Room entity where each row holds one revenue or expenditure record for a shop, with its cost
 * values, date parts and audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed between components.
 */
@Parcelize
@Entity(
    tableName = "tbl_revenue_expenditure_details"
)
/**
 * The id defaults to 0, which autoGenerate treats as unset, so Room assigns a new key on insert.
 */
data class RevenueExpenditureDetails(

    @PrimaryKey(autoGenerate = true)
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

    var createTime: Long

) : Parcelable
