/*
 * A function object that builds a new SyncGoodMasterUseCase from the given CoreService and
 * CoroutineScope each time it is invoked.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodMasterUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure11 : (CoreService, CoroutineScope) -> SyncGoodMasterUseCase {
    override fun invoke(coreService: CoreService, coroutineScope: CoroutineScope) = SyncGoodMasterUseCase(coreService, coroutineScope)
}
