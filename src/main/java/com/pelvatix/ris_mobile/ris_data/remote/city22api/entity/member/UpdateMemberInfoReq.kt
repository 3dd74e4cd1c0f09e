/*
 * Carries the fields of one member's profile update within a shop and group.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class UpdateMemberInfoReq(
    val shopID: Long,
    val groupID: Long,
    var authCode: String? = null,
    val birthdayType: String,
    val customerID: String,
    var customerMobile: String? = null,
    val customerName: String,
    val customerSex: String,
    val customerBirthday: String,
    val IDCard: String,
    val customerEmail: String,
    val address: String,
    var oldCustomerMobile: String? = null,
    val operator: String
)
