/*
 * Room entity that stores one user per accountID, with login name, employee name, password, login
 * time and three amount or rate limits.
 */
package com.pelvatix.ris_mobile.ris_data.local.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The SQL defaultValue of "0" matches the Kotlin 0.0 default, so rows added without the three
 * limit columns hold 0 and load as 0.0.
 */
@Entity(tableName = "tbl_ris_user")
data class User(
    @PrimaryKey
    val accountID: String,
    val loginName: String,
    var empName: String,
    val password: String,
    val loginTime: Long,

    @ColumnInfo(name = "maxFreeAmount", defaultValue = "0")
    var maxFreeAmount: Double = 0.0,

    @ColumnInfo(name = "maxFullDiscountRate", defaultValue = "0")
    var maxFullDiscountRate: Double = 0.0,

    @ColumnInfo(name = "goodMaxDiscountRate", defaultValue = "0")
    var goodMaxDiscountRate: Double = 0.0,
)
