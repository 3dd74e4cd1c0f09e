/*
 * Identifies one store-value transaction by group, shop, card, transWay and posOrderNo, all
 * required.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberStoreValueStatusReq(
    val groupID: Long,
    val shopID: Long,
    val transWay: Int,
    val cardID: String,
    val posOrderNo: String
)
