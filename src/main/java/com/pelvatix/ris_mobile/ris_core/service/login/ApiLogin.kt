/*
 * Signs a user in and returns Either<Failure, UserModel>, either through a chain of remote calls
 * or through local tables. In the cloud path each step runs through flatMap, so the first Left
 * skips every later step. The steps are: login, store the access token, check the org is active,
 * refresh the store, then fetch user rights. The token must be saved on basicData before
 * getOrgInfo and getUserRight, because both read it from there. The local path checks credentials
 * against the local user table, then fills in subjects, fixed limits and authority codes.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.store.transformStore
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.model.user.transformUser
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

import java.math.BigDecimal

fun CoreContext.buildCloudLoginObservable(
    params: LoginParams
): Either<Failure, UserModel> {
    //会拿到loginResp
    return call(
        cloudService.scmService.login(
            mapOf(
                "groupID" to basicData.store().groupID.toString(),
                "shopID" to basicData.store().shopID.toString(),
                "orgID" to basicData.store().orgID.toString(),
                "employeeCode" to params.loginName,
                "loginPWD" to params.loginPWD
            )
        ),
        BaseResp()
    ).flatMap { it.checkSuccess() }
        .flatMap { it.checkData() }
        .map { loginResp ->
            basicData.token = loginResp.access_token
            // The response passes through unchanged, so the token is saved as a side effect before
            // the next call reads basicData.token.
            loginResp
        }.flatMap { loginResp ->
            //获取门店信息
            call(
                cloudService.shopCenterOrgService.getOrgInfo(
                    mapOf(
                        "groupid" to basicData.store().groupID.toString(),
                        "orgID" to basicData.store().orgID.toString()
                    ),
                    basicData.token
                ),
                BaseResp()
            )
                .flatMap { it.checkSuccess() }
                .flatMap { it.checkData() }
                .flatMap { orgInfo ->
                    if ("1" == orgInfo.records[0].isActive) {
                        // Runs only for an active org. With an empty or null store list,
                        // basicData.store and its shopPath are left as they were.
                        val storeList = localDataStore.storeDao.getStoreList()
                        if (!storeList.isNullOrEmpty()) {
                            basicData.store = storeList[0].transformStore()
                            // Set after the store is replaced, so the path goes onto the newly
                            // loaded store, taken from the first org record.
                            basicData.store().shopPath = orgInfo.records[0].path
                        }
                        Either.Right(orgInfo)
                    } else {
                        // Stops the chain before user rights are fetched, but the token saved
                        // earlier stays on basicData.
                        Either.Left(Failure.ShopNotActiveError)
                    }
                }.flatMap {
                    // The org info is not used here; this call relies only on the stored token and
                    // the requested module ids.
                    call(
                        cloudService.shopCenterAuthService.getUserRight(
                            basicData.token,
                            params.moduleIds
                        ),
                        BaseResp()
                    )
                }.flatMap { it.checkSuccess() }
                .flatMap { it.checkData() }
                .map { userInfo ->
                    //把用户权限信息转成UserModel并保存
                    val userModel = CloudLoginUserMapper(params, this)(userInfo)
                    // The user is saved only after every earlier step has succeeded.
                    basicData.user = userModel
                    userModel
                }
        }


}

fun CoreContext.buildLocalLoginObservable(
    params: LoginParams
): Either<Failure, UserModel> {


    var activeSubject = localDataStore.subjectDao.getActiveSubject(
        ServerTimeUtil.getCurrentTimeMillis()
    )
    // A null result from the DAO is handled the same as no active subjects.
    if (activeSubject == null) {
        activeSubject = emptyList()
    }
    //获取当前有效的业务范围
    if (activeSubject.isNotEmpty()) {
        // Subjects are replaced only when some are active; otherwise the previous list is kept.
        // This happens before the password check, so it also runs for a failed login.
        basicData.subjects.clear()
        basicData.subjects.addAll(activeSubject.map { it.transformSubject() })
    }

    // No match for the name and password returns a business failure with code "998", and no user
    // is stored.
    val userByPwd =
        localDataStore.userDao.getUserByPwd(
            params.loginName,
            params.loginPWD
        )
            ?: return Either.Left(
                Failure.BusinessFailure("账户不存在或密码错误", "998")
            )
    val userModel = userByPwd.transformUser()
    userModel.apply {
        // The local path always sets these limits to the same fixed values, whatever the stored
        // user holds.
        maxFullDiscountRate = BigDecimal("80")
        goodMaxDiscountRate = BigDecimal("80")
        maxFreeAmount = BigDecimal("10000")
    }
    basicData.user = userModel

    // toSet removes duplicate right codes. A null result from the DAO gives an empty set.
    basicData.authority = localDataStore.userAuthorityDao.getAuthority(
        userByPwd.loginName
    )?.map { it.rightCode }?.toSet()?.let {
        if (it.isEmpty()) {
            emptySet()
        } else {
            it
        }
    } ?: emptySet()
    return Either.Right(userModel)
}
