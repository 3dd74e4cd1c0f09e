package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

/**
 * messageID and time are var so one request is reused for each message marked as read.
 */
data class ReadMessageReq(
    val groupID: Long,
    val shopID: Long,
    val phoneNumber: String,
    val userName: String,
    var messageID: String = "",
    //阅读时间
    var time: String = "",
)
