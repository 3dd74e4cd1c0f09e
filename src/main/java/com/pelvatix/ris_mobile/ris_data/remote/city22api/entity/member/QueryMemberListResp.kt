/*
 * Holds one page of member results; customerInfos is nullable, so callers must handle null as well
 * as empty.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberListResp(
    val customerInfos: List<MemberInfo>? = ArrayList(),
    val pageCount: Int,
    val pageNo: String,
    val pageSize: String,
    val totalSize: String
)
