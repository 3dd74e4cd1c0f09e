/*
 * A function object that builds a new QueryShopShiftUseCase from the given CoreService and
 * CoroutineScope each time it is invoked.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopShiftUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelQueryShopShiftUseCaseClosure : (CoreService, CoroutineScope) -> QueryShopShiftUseCase {
    override fun invoke(coreService: CoreService, coroutineScope: CoroutineScope) = QueryShopShiftUseCase(coreService, coroutineScope)
}
