package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Gift request for one shop; member, orderInfo and subGroupID default to null, and orderInfo is
 * var, so it can be set later.
 */
data class GetMemberGiftReq(
    val brandID: Long,
    val groupID: Long,
    val member: Member? = null,//会员信息
    var orderInfo: OrderInfo? = null,//订单信息
    val shopID: Long,
    val shopName: String,
    val shopPath: String,
    val subGroupID: Long? = null
)
