/*
 * Maps login data from the remote and local layers. A permission becomes an authority row holding
 * the login name and right code, and a stored user becomes a UserModel.
 */
package com.pelvatix.ris_mobile.ris_core.model.user

import com.pelvatix.ris_mobile.ris_data.local.user.User
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthority
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity.FuncPermission

/**
 * 登录权限信息转换
 */
fun FuncPermission.transform(loginName: String): UserAuthority {
    return UserAuthority(
        loginName,
        rightCode
    )
}

/**
 * 登录用户信息转换
 */
fun User.transformUser(): UserModel {
    // Only four fields are copied, so the discount and free-amount limits keep UserModel's
    // defaults.
    return UserModel(
        empName, loginName, password, accountID
    )
}
