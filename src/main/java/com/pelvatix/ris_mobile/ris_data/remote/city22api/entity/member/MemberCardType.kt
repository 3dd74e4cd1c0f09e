/*
 * Holds the settings of one member card type as an immutable value. Most flags, amounts, limits
 * and dates are typed as String, so callers must parse them before comparing or calculating. Only
 * isNeedIDCard, isNeedSexAndBirthday and regFromLimit are Booleans, and cardTypeID, crmChannelID,
 * shopCurbed and noticeType are numeric. Only registerNote and useShopIDs may be null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Being a data class, equality and hashCode cover every constructor property, so use copy to
 * change a field. A Kotlin call that omits noticeType gets 0.
 */
data class MemberCardType(
    val pointClearDate: String,
    val isPointCanPay: String,
    val isNeedIDCard: Boolean,
    val pointClearType: String,
    val openCardRechargeLimit: String,
    val registerNote: String?,
    val isMoneyChangeSendSMS: String,
    val pointExchangeUpperLimitType: String,
    val deductMoneyType: String,
    val isActive: String,
    val sMSTemplateOpenCard: String,
    val cardForegroundColor: String,
    val action: String,
    val periodOfValidity: String,
    val isOpenCardSendSMS: String,
    val isRechargeShopSettle: String,
    val pointExchangeMethod: String,
    val isDefaultCardType: String,
    val groupID: String,
    val pointExchangeUpperLimit: String,
    val setUseShop: String,
    val cardBackgroundColor: String,
    val groupName: String,
    val cardUseShopRemark: String,
    val logoImage: String,
    val isOverrideCardLevelImage: String,
    val vipPriceSwitch: String,
    val deposit: String,
    val cardTypeID: Long,
    val crmChannelID: Int,
    val cardTypeName: String,
    val isActiveOnlineSaveMoney: String,
    val transSafeLevel: String,
    val sMSTemplateMoneyChange: String,
    val cardFee: String,
    val sMSTemplateCheckMobile: String,
    val isNeedSexAndBirthday: Boolean,
    val rechargeAmountLimit: String,
    val bindWechatNum: String,
    val noticeType: Int = 0,
    val switchLevelType: String,
    val regFromLimit: Boolean,
    val pointExchangeRate: String,
    val openFeeLst: String,
    val onlineSaveMoneySettleUnitID: String,
    val cardBackgroundImage: String,
    val shopCurbed: Int,
    val pointAgainstIntegral: String,
    val ranking: String,
    val pointExchangeLowerLimit: String,
    val regCustomerFromPay: String,
    val isSwitchDownLevel: String,
    val useShopIDs: List<String>?

)
