package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * <pre>
 *      @desc : 品诺会员卡 撤销支付
 * </pre>
 */
data class PinNuoCardCancelReq(
    /**
     * groupID	Int	集团ID
     * shopID	Int	门店ID
     * payOrderNo	str	支付单号
     */
    val groupID: Long,
    val shopID: Long,
    val payOrderNo: String
)
