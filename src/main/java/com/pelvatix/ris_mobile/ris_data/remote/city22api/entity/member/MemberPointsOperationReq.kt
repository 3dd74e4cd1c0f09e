package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/* 会员积分变动请求 */
data class MemberPointsOperationReq(
    /* 组织 ID */
    val groupID: Long,
    /* 门店 ID */
    val shopID: Long,
    val cardID: String,
    /* 交易单号 */
    val posOrderNo: String,
    val posSettleTime: Long,
    val sellCardPeople: String,
    /* 操作人 */
    val operator: String,
    /* 门店 name */
    val shopName: String,
    /* 积分变动备注 */
    val transRemark: String,
    /* 积分变动数量 */
    val transReturnPointAmount: Double,
)
