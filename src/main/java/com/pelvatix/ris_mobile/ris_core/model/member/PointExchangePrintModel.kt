/*
 * Holds the data for printing a point-exchange receipt: card and customer details, the points used
 * with the balances before and after, shop contact details, the order number and the exchanged
 * gifts.
 */
package com.pelvatix.ris_mobile.ris_core.model.member

/**
 * transAfterPointBalance defaults to transBeforePointBalance, so 500.0 before gives 500.0 after
 * unless it is set.
 */
data class PointExchangePrintModel(
    var cardNO: String = "",
    var cardLevelName: String? = "",
    var customerMobile: String? = "",
    var customerName: String? = "",
    var integralUseCount: Double = 0.0,
    var transBeforePointBalance: Double = 0.0,
    var transAfterPointBalance: Double = transBeforePointBalance,
    var operator: String? = "",
    var transTime: String? = null,
    var shopName: String = "",
    var linTel: String? = "",
    var address: String? = "",
    var posCode: String? = "",
    var orderNo: String = "",
    var giftList: List<GiftExchangeInfo> = emptyList(),
)
