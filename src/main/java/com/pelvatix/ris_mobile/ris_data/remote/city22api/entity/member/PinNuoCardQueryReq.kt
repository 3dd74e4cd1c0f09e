package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * desc  품노 회원카드 조회
 **/
data class PinNuoCardQueryReq(
    /**
     * groupID	Int	集团ID
     * shopID	Int	门店ID
     * operator	str	操作人，员工名字或手机号，必传
     * cardnumber	str	会员卡号，必传
     * password	str	会员卡支付密码，免密支付可传空
     */
    var cardnumber: String,
    val groupID: Long,
    var password: String?,
    val shopID: Long,
    val userAccount: String
)
