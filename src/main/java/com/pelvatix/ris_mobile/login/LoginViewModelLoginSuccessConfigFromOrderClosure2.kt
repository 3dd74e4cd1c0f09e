/*
 * Acts as a factory that builds a new SyncBusinessParaUseCase from a core service and coroutine
 * scope on every call. It can be passed wherever a two-argument creator returning that use case is
 * expected.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.login.SyncBusinessParaUseCase
import kotlinx.coroutines.CoroutineScope

// Constructor reference to SyncBusinessParaUseCase
internal object LoginViewModelLoginSuccessConfigFromOrderClosure2 :
    (CoreService, CoroutineScope) -> SyncBusinessParaUseCase {

    override fun invoke(coreService: CoreService, scope: CoroutineScope): SyncBusinessParaUseCase {
        return SyncBusinessParaUseCase(coreService, scope)
    }
}
