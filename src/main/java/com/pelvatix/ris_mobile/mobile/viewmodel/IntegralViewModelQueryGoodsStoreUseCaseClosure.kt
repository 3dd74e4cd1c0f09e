/*
 * Stateless factory that builds a QueryGoodsStoreUseCase from a core service and a coroutine
 * scope.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelQueryGoodsStoreUseCaseClosure : (CoreService, CoroutineScope) -> QueryGoodsStoreUseCase {
    /**
     * Each call constructs a new use case instance; nothing is cached in the object.
     */
    override fun invoke(service: CoreService, scope: CoroutineScope): QueryGoodsStoreUseCase = QueryGoodsStoreUseCase(service, scope)
}
