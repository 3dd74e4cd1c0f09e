/*
 * Carries one user-info response: account, group, role and user-name strings plus FuncPermission
 * entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity

data class UserInfoResp(
    val accountID: String,
    val funcPermissions: List<FuncPermission>,
    val groupAuthModules: String,
    val groupID: String,
    val roleIDLst: String,
    val roleType: String,
    val userName: String
)
