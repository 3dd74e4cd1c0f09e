/*
 * Logs in again with the given credentials to obtain a fresh LoginResp. The LoginReq fields are
 * flattened into a string map for the SCM login call, and the response passes through checkSuccess
 * before its data is unwrapped.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.LoginReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.LoginResp
import kotlinx.coroutines.CoroutineScope

class UpdateTokenUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<LoginResp, LoginReq>(service, scope) {
    override suspend fun run(params: LoginReq): Either<Failure, LoginResp> {
        // groupID, shopID and orgID are converted with toString because the login call takes a map
        // of strings, while employeeCode and loginPWD are passed unchanged.
        return call(
            service.cloudService.scmService.login(mapOf(
                "groupID" to params.groupID.toString(),
                "shopID" to params.shopID.toString(),
                "orgID" to params.orgID.toString(),
                "employeeCode" to params.employeeCode,
                "loginPWD" to params.loginPWD
            )),
            BaseResp()
        ).flatMap { baseResp ->
            baseResp.checkSuccess().flatMap {
                // A success response with null data becomes Failure.NotDataError, so a Right
                // always carries a non-null LoginResp, while earlier failures keep their own Left.
                it.data?.let {
                    Either.Right(it)
                }?: Either.Left(Failure.NotDataError)
            }
        }
    }

}
