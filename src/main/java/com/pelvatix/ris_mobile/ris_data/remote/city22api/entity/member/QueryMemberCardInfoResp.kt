/*
 * Wraps the member card lookup result in a nullable list of CardInfoResult.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * The list may be null, so readers must check it before iterating.
 */
data class QueryMemberCardInfoResp(
    /**
     *  可能会存在会员与门店ID对应不上的情况
     *
     *  导致跨系统CRM查询不匹配
     */
    val cardInfoResultList: List<CardInfoResult>?
)
