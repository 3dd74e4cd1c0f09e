/*
 * Fetches the user's function permissions from the shop-center auth service for the given
 * parameter and checks the response. On success it saves them to the local authority table and
 * also keeps their right codes as an in-memory set in basicData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.onSuccess
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.user.transform
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity.UserInfoResp

import kotlinx.coroutines.CoroutineScope

/**
 * 获取用户权限
 */
class GetUserRightUseCase(service: CoreService,scope: CoroutineScope) : CoreUseCase<Any, String>(service,scope) {
    override suspend fun run(params: String): Either<Failure, Any> {
        // checkSuccess and then checkData must both pass. If either fails, the result is a Left
        // and nothing below is saved.
        return call(service.cloudService.shopCenterAuthService.getUserRight(params), BaseResp())
            .flatMap { it.checkSuccess().flatMap(BaseResp<UserInfoResp>::checkData) }
            .onSuccess {
                service.localDataStore.userAuthorityDao.insertUserAuthorityList(it.funcPermissions.map {
                    // Each stored permission is tagged with the current login name, falling back
                    // to empty when basicData holds no user.
                    val userCode = service.basicData.user?.loginName ?: ""
                    it.transform(userCode)
                })
                // This replaces the whole in-memory authority set, and duplicate right codes
                // collapse into one entry.
                service.basicData.authority = it.funcPermissions.map {
                    it.rightCode
                }.toSet()
            }
    }
}
