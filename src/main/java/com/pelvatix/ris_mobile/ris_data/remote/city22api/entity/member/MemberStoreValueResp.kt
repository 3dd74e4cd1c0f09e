/*
 * Holds one member store-value response as a flat record with no behaviour, so any parsing,
 * arithmetic or status checks happen in the code that reads it.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * All 32 properties are non-null Strings, even balances, counts and flags, so callers must convert
 * values such as cardBalance before numeric work; equals, hashCode, copy and toString cover every
 * property.
 */
data class MemberStoreValueResp(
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
   val transAfterMoneyBalance: String,
   val transAfterPointBalance: String,
   val transBeforeGiveBalance: String,
   val transBeforeMoneyBalance: String,
   val transBeforePointBalance: String,
   val transID: String,
   val transReceiptsTxt: String,
   val transShopName: String,
)
