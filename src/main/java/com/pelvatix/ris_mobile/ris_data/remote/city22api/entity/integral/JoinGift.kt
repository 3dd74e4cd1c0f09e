/*
 * Holds one gift choice: its event, its gift identifiers and how many of it.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class JoinGift(
    val eventID: String,
    val giftCount: Int,
    val giftID: Long,
    val giftConfID: String
)
