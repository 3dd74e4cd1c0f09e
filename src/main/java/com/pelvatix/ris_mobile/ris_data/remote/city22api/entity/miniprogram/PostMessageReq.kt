package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 推送短信
 *
 * 包括预定变更、预定取消、预定提醒(会员专享：不对外)、就餐提醒(会员专享：不对外)
 */
data class PostMessageReq(
        val groupID: Long,//格式校验：groupID为数字；必填
        val businessType: Int,//格式校验：businessType为数字；必填(营销短信下发时非必填)
        val messageType: Int,//格式校验：messageType为数字；必填
        val toMobile: String,//格式校验：toMobile为字符串且不超过256位；必填
        val effectiveTimeLen: Long,//格式校验：effectiveTimeLen为数字；必填
        val params: Map<String, String>//格式校验：params为Map；必填
)
