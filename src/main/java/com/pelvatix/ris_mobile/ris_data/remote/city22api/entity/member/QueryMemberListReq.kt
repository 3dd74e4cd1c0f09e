/*
 * Carries a member list query's group, creation-stamp range, keyword and paging, with pageSize
 * defaulting to 20.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberListReq(
    val groupID: Long,
    val createStampStart: String,
    val createStampEnd: String,
    val keyword: String,
    val pageNo: Int,
    val pageSize: Int = 20//20
)
