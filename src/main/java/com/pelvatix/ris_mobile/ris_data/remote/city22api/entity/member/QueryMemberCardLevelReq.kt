package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 *
 * @param groupID Long 集团ID
 * @param cardTypeID Long 卡类型ID
 */
data class QueryMemberCardLevelReq(
    val groupID: Long,
    val cardTypeID: Long,
)
