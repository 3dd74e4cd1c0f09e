/*
 * Factory that builds a SyncGoodRequirementUseCase from a caller-supplied service and scope. Being
 * an object, a single shared instance serves every call, and it keeps no state of its own.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodRequirementUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure7 :
        (CoreService, CoroutineScope) -> SyncGoodRequirementUseCase {

    override fun invoke(service: CoreService, scope: CoroutineScope): SyncGoodRequirementUseCase =
            SyncGoodRequirementUseCase(service, scope)
}
