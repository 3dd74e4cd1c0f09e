package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * <pre>
 *      @desc : 品诺会员卡支付
 * </pre>
 */
data class PinNuoCardPayReq(
    /**
     * groupID	Int	集团ID
     * shopID	Int	门店ID
     * operator	str	操作人，员工名字或手机号，必传
     * cardnumber	str	会员卡号，必传
     * password	str	会员卡支付密码，免密支付可传空
     * pay	float	支付金额，必传
     * store_order	str	商户订单号，最新不做要求，后续检索、打印，需管控不可重复
     */
    val cardnumber: String,
    val groupID: Long,
    val password: String,
    val pay: Double,
    val shopID: Long,
    val store_order: String,
    val userAccount: String
)
