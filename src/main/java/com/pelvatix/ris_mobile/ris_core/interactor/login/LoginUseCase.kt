/*
 * Logs the user in by handing LoginParams to the online service.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams
import kotlinx.coroutines.CoroutineScope

/**
 * 登录
 */
class LoginUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<UserModel, LoginParams>(service, scope) {

    /**
     * There is no offline path here. Both the resulting UserModel and any Failure come straight
     * from onlineService.login.
     */
    override suspend fun run(params: LoginParams): Either<Failure, UserModel> {
        return service.onlineService.login(params)
    }
}
