/*
 * Holds one card record as a flat set of read-only values: most amounts, flags and dates are kept
 * as raw strings, while the card, give, money and point balances are Doubles and the status is an
 * Int, so any arithmetic or date comparison on the string fields must parse them first.
 */
package com.pelvatix.ris_data.remote.city22api.entity.member

/**
 * As a data class, its equality, hashing, copy and toString use every constructor property; none
 * is nullable or has a default, so each must be given a non-null value.
 */
data class RefundCardInfoResult(
    val areaCode: String,
    val backgroundColor: String,
    val backgroundImage: String,
    val cardBalance: Double,
    val cardBalanceBusinessList: List<String>,
    val cardBalanceLimit: String,
    val cardID: String,
    val cardIsCanUsing: String,
    val cardLevelID: String,
    val cardLevelName: String,
    val cardLevelValidUntiDate: String,
    val cardLevelValidUntiStartDate: String,
    val cardNO: String,
    val cardNotCanUsingNotes: String,
    val cardPWD: String,
    val cardStatus: Int,
    val cardTypeID: String,
    val cardTypeName: String,
    val cardValidUntiDate: String,
    val createShopID: String,
    val createShopName: String,
    val createStamp: String,
    val creditAmount: String,
    val currentLevelGrade: String,
    val customerID: String,
    val customerMobile: String,
    val customerName: String,
    val customerSex: String,
    val deposit: String,
    val foregroundColor: String,
    val frozenAmount: String,
    val frozenGiveBalance: String,
    val frozenMoneyBalance: String,
    val giveBalance: Double,
    val grade: String,
    val groupID: String,
    val hasNextLevel: String,
    val invoiceValue: String,
    val isShowMyPost: String,
    val isShowMyReward: String,
    val lockMoney: String,
    val lockMoneyGive: String,
    val lockMoneySave: String,
    val moneyBalance: Double,
    val pointBalance: Double,
    val sourceWay: String
)
