/*
 * Holds one member card type's settings as immutable values with no logic of its own. Most flags,
 * such as isActive and isActiveOnlineSaveMoney, are kept as strings, while isPointCanPay is a real
 * Boolean and the point limits and rates are numbers.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * As a data class, it gets equals, hashCode, copy and componentN from all constructor fields. Only
 * crmChannelID, transSafeLevel, pointExchangeMethod and pointExchangeUpperLimitType may hold null.
 */
data class CardTypeCrmParam(
        val cardFee: String,//制卡费用
        val cardTypeName: String,//会员卡名称
        val cardUseShopRemark: String,//会员卡可用门店显示
        val crmChannelID: String?,
        val isActive: String,
        val isActiveOnlineSaveMoney: String,//是否开启线上充值
        val isNeedSexAndBirthday: String,//注册时必须填写性别与生日
        val isPointCanPay: Boolean,//是否积分抵付
        val levelChangeType: Int,//晋级方式
        val logoImage: String,//会员卡圖片,可以系統內置圖片的ID
        val pointAgainstCash: Double,//积分兑现
        val pointAgainstIntegral: Double,//单笔交易最多可使用积分
        val pointExchangeLowerLimit: Double,
        val pointExchangeRate: String,//积分兑换比率
        val pointExchangeUpperLimit: Double,//积分兑换上限
        val pointExchangeMethod: Int?,//积分兑换方式
        val pointExchangeUpperLimitType: Int?,//积分兑换上限类型
        val regFromLimit: String,//可注册门店
        val registerNote: String,//注册页面PUSH协议
        val shopCurbed: Int,
        val transSafeLevel: String?,
        val verificationGift: String,
        val vipServiceRemark: String,//会员服务说明
        val vipServiceTel: String,//会员服务电话
        val pointRulesJson:String
)
