/*
 * Holds the result of one member points operation as a single immutable value, carrying card,
 * customer, order and before-and-after balance fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Every field is a non-null String except transAfterMoneyBalance, which is an Int, so callers must
 * parse the other balances and counts before doing arithmetic; as a data class it gets equality,
 * hashCode and copy over all of these fields.
 */
data class MemberPointsOperationResp(
    val afterPointBalance: String,
    val cardBalance: String,
    val cardID: String,
    val cardLevelName: String,
    val cardNO: String,
    val codeUrl: String,
    val consumptionCount: String,
    val consumptionTotal: String,
    val customerMobile: String,
    val customerName: String,
    val expireTime: String,
    val isSellGift: String,
    val linkOrderNo: String,
    val operator: String,
    val orderKey: String,
    val payStatus: String,
    val posOrderNo: String,
    val qrCodeType: String,
    val rechargeQueueID: String,
    val returnPointAmount: String,
    val saveMoneyAmount: String,
    val saveReturnMoneyAmount: String,
    val save_pay_thirdPartyName: String,
    val setName: String,
    val transAfterGiveBalance: String,
    val transAfterMoneyBalance: Int,
    val transAfterPointBalance: String,
    val transBeforeGiveBalance: String,
    val transBeforeMoneyBalance: String,
    val transBeforePointBalance: String,
    val transID: String,
    val transReceiptsTxt: String,
    val transShopName: String
)
