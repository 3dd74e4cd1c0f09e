/*
 * Request for a group and shop, with readStatus defaulting to zero.
 */
package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

data class GetUnReadCountReq(
    val groupID: Long,
    val shopID: Long,
    val readStatus: Int = 0,
)
