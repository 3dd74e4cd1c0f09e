/*
 * Builds a SyncGoodSetGroupUseCase from the given CoreService and CoroutineScope, so sync code can
 * obtain it as an ordinary function value.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodSetGroupUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure4 :
    (CoreService, CoroutineScope) -> SyncGoodSetGroupUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): SyncGoodSetGroupUseCase =
        SyncGoodSetGroupUseCase(coreService, scope)
}
