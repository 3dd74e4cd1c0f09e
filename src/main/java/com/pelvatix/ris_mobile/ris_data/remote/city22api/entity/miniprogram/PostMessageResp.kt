package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 推送短信
 */
data class PostMessageResp(
        val chargeNum: Int,//发送短信的条数
        val messageContent: String,//发送短信的内容
        val messageKey: String,//消息唯一标识
        val toMobile: String//被发送短信的手机号码
)
