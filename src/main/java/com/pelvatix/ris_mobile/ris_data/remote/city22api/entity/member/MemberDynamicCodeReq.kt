/*
 * Immutable request payload of group, shop and card identifiers plus mobile; forceRefresh defaults
 * to false.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class MemberDynamicCodeReq(
    val groupID: Long,
    val shopID: Long,
    val cardTypeID: String,
    val cardID: String,
    val customerMobile: String,
    val forceRefresh: Boolean = false
)
