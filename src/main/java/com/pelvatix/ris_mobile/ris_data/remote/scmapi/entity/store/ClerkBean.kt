/*
 * Immutable value record of one clerk account's identity, contact, position and discount limits;
 * every property has a default, so it can be built with no arguments.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * groupAccountDetail is the only nullable field; the rest fall back to an empty string, 0 or 0.0.
 */
data class ClerkBean(
    val accountID: String = "",
    val accountStatus: String = "",
    val brandID: Long = 0,
    val empCardNo: String = "",
    val empID: String = "",
    val empMobile: String = "",
    val empName: String = "",
    val empRemark: String = "",
    val employeeCode: String = "",
    val groupAccountDetail: GroupAccountDetail? = null,
    val groupID: Long = 0,
    val iDCard: String = "",
    val id: Long = 0,
    val loginName: String = "",
    val maxDiscountRate: Double = 0.0,
    val maxFreeAmount: Double = 0.0,
    val maxFullFreeAmount: Double = 0.0,
    val orgID: Long = 0,
    val photoImage: String = "",
    val positionName: String = "",
    val shopID: String = "",
    val subjectList: String = ""
)
