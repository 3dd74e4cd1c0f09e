/*
 * Loads the most recently logged-in account from the local user table and converts it to a
 * UserModel; the params argument is ignored.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.model.user.transformUser
import kotlinx.coroutines.CoroutineScope

class QueryLastLoginUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<UserModel, Any>(service, scope) {
    override suspend fun run(params: Any): Either<Failure, UserModel> {
        // The elvis early return yields Failure.NotDataError when no account is found, so
        // transformUser only ever runs on a non-null row.
        val user = service.localDataStore.userDao.queryLastLoginAccount()
            ?: return Either.Left(Failure.NotDataError)
        return Either.Right(user.transformUser())
    }
}
