package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity

/**
 * loginPWD has no default: the caller passes the employee's own password.
 */
data class LoginReq(
        var groupID: Long,
        var shopID: Long,
        var orgID: Long,
        var employeeCode: String,
        var loginPWD: String
)
