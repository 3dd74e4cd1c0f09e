/*
 * Stateless singleton factory: each call builds a new QueryGoodsStoreUseCase bound to the given
 * core service and coroutine scope, so callers never share one instance.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelQueryGoodsStoreUseCaseClosure : (CoreService, CoroutineScope) -> QueryGoodsStoreUseCase
{
    override fun invoke(coreService: CoreService, scope: CoroutineScope) =
            QueryGoodsStoreUseCase(coreService, scope)
}
