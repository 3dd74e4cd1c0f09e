/*
 * Stateless singleton factory: each call builds a new QueryGoodsInfoUseCase bound to the given
 * core service and coroutine scope, so callers never share one instance.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.QueryGoodsInfoUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelQueryGoodsInfoUseCaseClosure : (CoreService, CoroutineScope) -> QueryGoodsInfoUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope) =
            QueryGoodsInfoUseCase(coreService, scope)
}
