/*
 * Holds one transaction record as an immutable value with no logic of its own beyond what a Kotlin
 * data class generates.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * All 52 properties are non-null vals with no defaults, so every constructor argument must be
 * supplied, and none can change afterwards. The generated equals, hashCode and copy use all of
 * them. Only deductionMoneyAmount, giveBalancePay, saveMoneyAmount and saveReturnMoneyAmount are
 * Double. Every other amount, balance and time is a String, so giveBalancePay is numeric while
 * giveBalancePaySum must be parsed before any arithmetic.
 */
data class CrmTransDetail (
    val posOrderNo: String,
    val absMoneyChange: String,
    val absPointChange: String,
    val action: String,
    val cancelStatus: String,
    val cardID: String,
    val cardLevelID: String,
    val cardLevelStr: String,
    val cardNO: String,
    val cardTypeID: String,
    val cardTypeName: String,
    val cashMoneyChange: String,
    val consumptionAmount: String,
    val consumptionCanPointAmount: String,
    val creditPay: String,
    val customerMobile: String,
    val customerName: String,
    val customerSex: String,
    val deductionGiftAmount: String,
    val deductionMoneyAmount: Double,
    val deductionPointAmount: String,
    val deductionPointMoneyAmount: String,
    val discountAmount: String,
    val eventID: String,
    val giveBalancePay: Double,
    val giveBalancePaySum: String,
    val giveMoneyChange: String,
    val groupID: String,
    val moneyChange: String,
    val pay4creditByCash: String,
    val pay4creditByGiven: String,
    val pointChange: String,
    val returnPointAmount: String,
    val saveIsSettled: String,
    val saveMoneyAmount: Double,
    val saveMoneyAmountSum: String,
    val saveReturnMoneyAmount: Double,
    val saveSaveMoneySetID: String,
    val saveSettledTime: String,
    val transAfterBalanceSum: String,
    val transAfterGiveBalance: String,
    val transAfterMoneyBalance: String,
    val transAfterPointBalance: String,
    val transID: String,
    val transIDFormat: String,
    val transRemark: String,
    val transShopID: String,
    val transTime: String,
    val transType: String,
    val transTypeName: String,
    val transWay: String,
    val operator: String
)
