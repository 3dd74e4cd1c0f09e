/*
 * Factory that builds a SyncSubjectUseCase from the given service and scope. Being a stateless
 * object, one instance can be reused for every sync.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SyncSubjectUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure9 : (CoreService, CoroutineScope) -> SyncSubjectUseCase {

    override fun invoke(service: CoreService, scope: CoroutineScope): SyncSubjectUseCase =
            SyncSubjectUseCase(service, scope)
}
