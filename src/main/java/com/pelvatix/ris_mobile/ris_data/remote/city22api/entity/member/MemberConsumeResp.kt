/*
 * Holds the result of a member card consumption: which shop and card were used, who the customer
 * is, how the charge was split between main money, gift balance and points, and the balances
 * before and after the transaction.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * actualPayAmt is recomputed on each read as deductionMoneyAmount plus giveBalancePay, so 30.0 and
 * 5.0 give 35.0, and changing either var changes it; creditPay and deductionPointMoneyAmount are
 * not counted.
 */
data class MemberConsumeResp(
    val admissionShopID: String,
    val admissionShopName: String,
    val cardID: String,
    val cardLevelName: String?,
    val cardLevelID: String?,
    val cardNO: String,
    val cardTypeID: String?,
    var cardTypeName: String?,
    val creditPay: Double,
    val customerID: String?,
    val customerName: String?,
    val customerMobile: String?,
    /**
     * 消费金额
     */
    var consumptionAmount: Double,
    val deductionGiftAmount: String?,
    /**
     * 抵扣主金额
     */
    var deductionMoneyAmount: Double,
    var deductionPointMoneyAmount: Double,
    val frozenAmount: String?,
    var giveBalancePay: Double,
    val groupID: String?,
    /**
     * 返还积分
     */
    var returnPointAmount: Double,
    /**
     * 交易后赠金余额
     */
    var transAfterGiveBalance: Double,
    /**
     * 交易后主金额余额
     */
    var transAfterMoneyBalance: Double,
    /**
     * 交易后持卡人积分余额
     */
    var transAfterPointBalance: Double,
    /**
     * 交易前赠金余额
     */
    val transBeforeGiveBalance: Double,
    /**
     * 交易前主金额余额
     */
    val transBeforeMoneyBalance: Double,
    /**
     * 交易前持卡人积分余额
     */
    val transBeforePointBalance: Double,
    val transID: String?,
    val transReceiptsTxt: String?,
    var reducePoint: Double
) {

    /**
     * 实际支付金额
     */
    val actualPayAmt: Double
        get() = (deductionMoneyAmount + giveBalancePay)
}
