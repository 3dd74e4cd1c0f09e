/*
 * Holds one page of member trade details together with its paging counts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * crmTransDetailList is an empty list unless supplied; pageNo, pageSize and totalSize are strings
 * here, while PageHeader holds them as Int.
 */
data class MemberTradeQueryResp(
    val crmTransDetailList: List<CrmTransDetail> = arrayListOf(),
    val pageCount: Int,
    val pageHeader: PageHeader,
    val pageNo: String,
    val pageSize: String,
    val totalSize: String
)
