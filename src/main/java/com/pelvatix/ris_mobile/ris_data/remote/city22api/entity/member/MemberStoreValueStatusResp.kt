/*
 * Holds a store-value status result; every field, including payStatus and rechargeFailMsg, is a
 * non-null String.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberStoreValueStatusResp(
    val cardID: String,
    val cardNO: String,
    val customerName: String,
    val payStatus: String,
    val rechargeFailMsg: String
)
