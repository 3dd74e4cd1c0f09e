package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity

/**
 * When the caller omits loginPWD, the fixed default is sent.
 */
data class LoginReq(
        var groupID: Long,
        var shopID: Long,
        var orgID: Long,
        var employeeCode: String,
        var loginPWD: String = "a123456"
)
