/*
 * Builds a GetOrgParamsUseCase from the given CoreService and CoroutineScope, so sync code can
 * obtain it as an ordinary function value.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetOrgParamsUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure19 :
    (CoreService, CoroutineScope) -> GetOrgParamsUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): GetOrgParamsUseCase =
        GetOrgParamsUseCase(coreService, scope)
}
