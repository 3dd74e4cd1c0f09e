/*
 * Builds a SyncGoodCategoryUseCase from the given CoreService and CoroutineScope, so sync code can
 * obtain it as an ordinary function value.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodCategoryUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure2 :
    (CoreService, CoroutineScope) -> SyncGoodCategoryUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): SyncGoodCategoryUseCase =
        SyncGoodCategoryUseCase(coreService, scope)
}
