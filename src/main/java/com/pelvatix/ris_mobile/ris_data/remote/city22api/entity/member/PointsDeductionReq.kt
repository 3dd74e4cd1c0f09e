/*
 * Holds one member points deduction request: card, group, point balance and deduction amount, sent
 * as nullable strings.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Callers who omit the last two fields send sourceType 20 and sourceWay false.
 */
data class PointsDeductionReq(
    //会员id
    val cardID: String?,
    //集团id
    val groupID: Long,
    //积分余额
    val pointBalance: String?,
    //积分抵扣金额
    val consumptionAmount: String?,
    //20
    val sourceType: Int = 20,
    val sourceWay: Boolean? = false,//积分类型，新的类型积分抵扣要字段
) {
}
