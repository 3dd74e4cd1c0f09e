/*
 * A function object that builds a new SyncGoodAssemblyUseCase from the given CoreService and
 * CoroutineScope each time it is invoked.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodAssemblyUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure13 : (CoreService, CoroutineScope) -> SyncGoodAssemblyUseCase {
    override fun invoke(coreService: CoreService, coroutineScope: CoroutineScope) = SyncGoodAssemblyUseCase(coreService, coroutineScope)
}
