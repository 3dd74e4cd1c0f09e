/*
 * Factory that builds a SyncBusinessParaUseCase from the given service and scope, as a stateless
 * object reused for each call.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.login.SyncBusinessParaUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncOrgParamsClosure : (CoreService, CoroutineScope) -> SyncBusinessParaUseCase {

    override fun invoke(service: CoreService, scope: CoroutineScope): SyncBusinessParaUseCase =
            SyncBusinessParaUseCase(service, scope)
}
