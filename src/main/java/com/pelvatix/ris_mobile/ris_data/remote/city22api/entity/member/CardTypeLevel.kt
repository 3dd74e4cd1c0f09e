package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * 会员等级
 *
 * @property cardTypeID 会员卡类型ID
 * @property cardLevelID 卡等级ID
 * @property cardLevelName 会员卡等级名称
 * @property isDefaultLevel 是否为默认等级
 * @property levelSort 等级排序
 * @property switchLevelUpPoint 升级积分
 * @property switchLevelDownPoint 降级积分
 * @property balanceSpecifiedDownLevelID 账户金额不足指定降级到
 * @property balanceDownLevelType 账户金额不足降级方式
 * @property lessThanBalanceDownLevelType 低于余额降级方式
 * @property cardForegroundColor 卡前景色
 * @property cardBackgroundColor 背景颜色
 * @property cardBackgroundImage 背景图片
 * @property perConsumptionCumulative 单笔消费累积积分
 * @property discountRate 折扣率
 * @property discountRange 折扣适用范围
 * @property isVipPrice 是否会员价格
 * @property switchLevelUpTime 升级时间
 * @property switchLevelUpTotalPoint 总积分升级
 * @property switchLevelUpTotalSaveMoney 总存钱升级
 * @property specialPriceShare 是否与特价共享
 * @property isCreditCustomer 是否挂账客户
 * @property notEnoughLevel 账户余额不足降级等级
 * @property switchLevelDownTime 降级时间
 * @property switchLevelByConsumptionTime 消费时间累积
 * @property switchLevelByConsumptionTotal 消费金额累积
 * @property switchLevelByConsumptionTotalAndTime 消费时间累积与金额累积并存升级
 * @property switchLevelByConsumptionLessThan 消费低于多少时降级
 * @property switchLevelByPointGetTotal 累积获取多少积分升级
 * @property switchLevelByPointBalance 积分余额达多少时升级
 * @property switchLevelBySaveCashTotal 累积存多少储值升级
 * @property pointRate 基准积分比率
 * @property pointMax 基准积分最大值
 * @property meetAmount 达到多少金额
 * @property validityDateDownLevelType 有效期降级方式
 * @property validityDateDownLevelID 有效期降级等级
 * @property cardLevelValidUntiDate 有效期至
 * @property isActive 是否激活
 */
data class CardTypeLevel(
    val balanceDownLevelType: String,
    val balanceSpecifiedDownLevelID: String,
    val cardBackgroundColor: String,
    val cardBackgroundImage: String,
    val cardForegroundColor: String,
    val cardLevelID: Long,
    val cardLevelName: String,
    val cardLevelValidUntiDate: String,
    val cardTypeID: Long,
    val consumptionLessThanBalance: String,
    val discountRange: String,
    val discountRate: String,
    val groupID: Int,
    val isActive: String,
    val isCreditCustomer: String,
    val isDefaultLevel: String,
    val isVipPrice: String,
    val lessThanBalanceDownLevelType: String,
    val lessThanBalanceSpecifiedDownLevelID: String,
    val levelSort: String,
    val meetAmount: String,
    val notEnoughLevel: String,
    val notEnoughLevelBalanceLimit: String,
    val openSwitchLevelDownPoint: String,
    val perConsumptionCumulative: String,
    val pointMax: String,
    val pointRate: String,
    val specialPriceShare: String,
    val switchDateDownCardLevel: String,
    val switchLevelByConsumptionLessThan: String,
    val switchLevelByConsumptionTime: String,
    val switchLevelByConsumptionTotal: String,
    val switchLevelByConsumptionTotalAndTime: String,
    val switchLevelByPointBalance: String,
    val switchLevelByPointGetTotal: String,
    val switchLevelBySaveCashTotal: String,
    val switchLevelDownPoint: String,
    val switchLevelDownTime: String,
    val switchLevelUpBalancePoint: String,
    val switchLevelUpPoint: String,
    val switchLevelUpTime: String,
    val switchLevelUpTotalPoint: String,
    val switchLevelUpTotalSaveMoney: String,
    val validityDateDownLevelID: String,
    val validityDateDownLevelType: String
)
