/*
 * Holds Long group and shop IDs and a mobile string; businessType defaults to 2 and messageType to
 * 1.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class AddMemberDynamicCodeReq(
    val groupID: Long,
    val shopID: Long,
    val toMobile: String,
    val businessType: Int = 2,
    val messageType: Int = 1
)
