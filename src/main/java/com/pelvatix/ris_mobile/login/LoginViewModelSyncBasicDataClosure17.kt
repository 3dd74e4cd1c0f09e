/*
 * Builds a QueryShopStatusUseCase from the given CoreService and CoroutineScope, so the sync code
 * can create that use case through a plain function value.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopStatusUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure17 :
    (CoreService, CoroutineScope) -> QueryShopStatusUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): QueryShopStatusUseCase =
        QueryShopStatusUseCase(coreService, scope)
}
