/*
 * Immutable value pairing a gift item ID with giftName and giftPwd.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberGift(
    val giftItemID: String,
    val giftName: String,
    val giftPwd: String
)
