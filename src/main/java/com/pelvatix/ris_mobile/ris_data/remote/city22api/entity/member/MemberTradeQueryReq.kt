/*
 * Carries the filters for one page of a member trade query; groupID, transType and pageNo have no
 * defaults, so callers must pass them.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * cardTypeID and cardID are var, so they can be set after construction; pageSize is 20 unless
 * given.
 */
data class MemberTradeQueryReq(
    val groupID: Long,
    val transShopID: Long? = null,
    val transType: Int?,
    val queryStartTime: Long? = null,
    val queryEndTime: Long? = null,
    val keyword: String? = null,
    val pageNo: Int,
    var cardTypeID: String? = null,
    var cardID: String? = null,
    val pageSize: Int = 20
)
