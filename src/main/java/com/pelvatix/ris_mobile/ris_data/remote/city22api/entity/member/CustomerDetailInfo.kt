/*
 * Carries four customer-detail fields as non-null strings, with no logic.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class CustomerDetailInfo(
    val IDCardType: String,
    val birthdayType: String,
    val sourceType: String,
    val sourceTypeName: String
)
