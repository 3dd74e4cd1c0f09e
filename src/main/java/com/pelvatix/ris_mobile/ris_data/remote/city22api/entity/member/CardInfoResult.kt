/*
 * Describes one member card with its balances, level, customer and status fields, and derives
 * credit figures from the balance fields. The balance, credit, level, type parameter, user and
 * query fields are var, so callers can change them after construction, and both methods read
 * whatever values are current when called.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class CardInfoResult (
        val areaCode: String,
        val cardAdditionalInfo: CardAdditionalInfo?,
        var cardBalance: Double,
        val cardBalanceBusinessList: List<String>?,
        val cardBalanceLimit: String,
        val cardDiscountParam: CardDiscountParam,
        val cardID: String,
        val cardInterestListSize: String,
        val cardIsCanUsing: String,
        var cardLevelID: String?,
        val cardLevelName: String?,
        val cardLevelValidUntiDate: String,
        val cardLevelValidUntiStartDate: String,
        val cardNO: String,
        val cardNotCanUsingNotes: String,
        val cardPWD: String,
        val cardStatus: Int,
        var cardTypeCrmParam: CardTypeCrmParam?,
        val cardTypeID: String?,
        val cardTypeName: String?,
        val cardValidUntiDate: String,
        val createShopID: String,
        val createShopName: String,
        val createStamp: String,
        var creditAmount: Double,
        val currentLevelGrade: String,
        val customerDetailInfo: CustomerDetailInfo?,
        val customerID: String?,
        val customerMobile: String?,
        val customerName: String?,
        val customerSex: String?,
        val deposit: String,
        val frozenAmount: String?,
        val frozenGiveBalance: String,
        val frozenMoneyBalance: String,
        var giveBalance: Double,
        val grade: String,
        val groupID: String,
        val hasNextLevel: String,
        val invoiceValue: String,
        val isShowMyPost: String,
        val isShowMyReward: String,
        val lockMoney: String,
        val lockMoneyGive: String,
        val lockMoneySave: String,
        var moneyBalance: Double,
        var pointBalance: Double,
        val sourceWay: Boolean,
        var userID: Long,
        var queryType: Int,
        val cardRemark: String?
){

        /**
         * 剩余挂账额度，储值余额为负时从挂账额度中扣除
         */
        fun getRemainCreditAmount(): Double {
                if(moneyBalance < 0 ){
                        // A negative stored-value balance uses up credit, e.g. creditAmount 500
                        // and moneyBalance -120 give 380; a deficit larger than the credit yields
                        // a negative result.
                        return creditAmount+ moneyBalance
                }else{
                        // A zero or positive stored-value balance leaves the full credit
                        // available.
                        return creditAmount
                }
        }
        //是否是挂账会员
        fun isCreditCustomer(): Boolean {
                // Uses exact Double equality, e.g. cardBalance 650 with giveBalance 50,
                // moneyBalance 100 and creditAmount 500 is true, while any card with zero credit
                // is false.
                return cardBalance == (giveBalance + moneyBalance + creditAmount) && creditAmount != 0.0
        }
}
