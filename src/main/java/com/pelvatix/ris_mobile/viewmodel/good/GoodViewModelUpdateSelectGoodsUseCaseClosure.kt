/*
 * Stateless singleton factory: each call builds a new UpdateSelectGoodsUseCase bound to the given
 * core service and coroutine scope, so callers never share one instance.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.UpdateSelectGoodsUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelUpdateSelectGoodsUseCaseClosure : (CoreService, CoroutineScope) -> UpdateSelectGoodsUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope) =
            UpdateSelectGoodsUseCase(coreService, scope)
}
