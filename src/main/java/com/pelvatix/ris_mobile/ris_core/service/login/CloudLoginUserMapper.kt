/*
 * Maps a cloud login reply to the session's UserModel and persists as it goes. The account ID and
 * name come from the reply, the login name and password from the params, and the login time from
 * the clock.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.model.user.transform
import com.pelvatix.ris_mobile.ris_core.model.user.transformUser
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams
import com.pelvatix.ris_mobile.ris_data.local.user.User
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity.UserInfoResp

internal class CloudLoginUserMapper(private val params: LoginParams, private val context: CoreContext) : (UserInfoResp) -> UserModel {
    override fun invoke(resp: UserInfoResp): UserModel {
        val user = User(
            accountID = resp.accountID,
            loginName = params.loginName,
            empName = resp.userName,
            password = params.loginPWD,
            loginTime = System.currentTimeMillis()
        )
        context.localDataStore.userDao.insertUser(user)
        // Clearing this login name's rows first keeps permissions from an earlier login from
        // lingering beside the new ones.
        context.localDataStore.userAuthorityDao.deleteAuthority(params.loginName)
        context.localDataStore.userAuthorityDao.insertUserAuthorityList(resp.funcPermissions.map { it.transform(params.loginName) })

        context.basicData.user = user.transformUser()
        // The set keeps each right code once, even if the reply repeats it.
        context.basicData.authority = resp.funcPermissions.map { it.rightCode }.toSet()
        return user.transformUser()
    }

}
