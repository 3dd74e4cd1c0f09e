/*
 * Builds a GetSCMParamsUseCase from the given CoreService and CoroutineScope, so sync code can
 * obtain it as an ordinary function value.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetSCMParamsUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure21 :
    (CoreService, CoroutineScope) -> GetSCMParamsUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): GetSCMParamsUseCase =
        GetSCMParamsUseCase(coreService, scope)
}
