package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 *
 * @param groupID Long 集团ID
 * @param shopID Long 门店ID
 * @param sourceType Int 来源类型 20-门店
 * @param cardTypeID Long 会员卡类型ID，如果cardNO为空，则不能为空
 * @param sourceWay Boolean 00为PC，01为APP  false
 * @param needCardTypeCrmParams Boolean 1：表示需要返回会员卡基本信息，0：不需要返回 默认1
 * @param customerMobile String 会员卡手机号 如果会员卡号为空，则不能为空
 * @param cardNO 会员卡号 如果会员卡手机号为空，则不能为空
 */
data class QueryMemberCardInfoReq(
    val groupID: Long,
    var shopID: Long,
    val sourceType: Int = 20,
    var cardTypeID: Long? = null,
    val sourceWay: Boolean = false,
    val needCardTypeCrmParams: Boolean = true,
    val needCardDiscountParam: Boolean = true, //是否需要返回会员卡折扣参数
    val needCardInterest: Boolean = true, // 返回会员卡权益
    var customerMobile: String? = null,
    var cardNO: String? = null,
)
