package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * @param groupID 集团id
 * @param cshopID 分店id
 * @param subBillNo String 交易单号
 * @param userID Int 用户id
 */
data class CancelVerificationReq(val groupID: Long,val cshopID: Long, val subBillNo: String, val userID: Int)
