package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * @param groupID 集团id
 * @param cshopID 分店id
 * @param userID 用户id
 * @param cancelMark 退款方式
 * @param cancelReason 退款原因
 * @param subBillNo 交易单号
 */
data class CancelOrderReq(val cshopID:Long, val groupID:Long, val userID:Int, val cancelMark:Int, val cancelReason:String, val subBillNo:String)
