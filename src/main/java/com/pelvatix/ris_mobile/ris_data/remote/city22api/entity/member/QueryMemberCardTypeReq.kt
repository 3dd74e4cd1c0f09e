package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 *
 * @param groupID Long 集团ID
 * @param shopID String 门店ID
 * @param shopIDs String 门店ID，逗号拼接
 */
data class QueryMemberCardTypeReq(
    val groupID: Long,
    val shopID: String,
    val shopIDs: String = shopID,
    val regFromLimit :Boolean = true,
)
