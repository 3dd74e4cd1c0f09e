/*
 * Holds one membership card's identifiers together with its holder's customer details.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Only cardID and cardNo are non-null; every other field may be missing.
 */
data class Member(
    val cardID: String,
    val cardLevelID: String?,
    val cardNo: String,
    val cardTypeID: String?,
    val customerID: String?,
    val customerMobile: String?,
    val customerName: String?
)
