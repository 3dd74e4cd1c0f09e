package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Member card balances; all three balances are Double, and every field is non-null.
 */
data class Member (
        //cardID	会员卡ID	整型	Y
        val cardID: Long,
        //cardNO	会员卡号	字符型	Y
        val cardNO: String,
        //giveBalance	赠送余额	金额型	Y
        val giveBalance: Double,
        //moneyBalance	储值余额	金额型	Y
        val moneyBalance: Double,
        //pointBalance	积分余额	金额型	Y
        val pointBalance: Double
) {
}
