/*
 * Stateless singleton factory: each call builds a new SyncGoodPriceUseCase bound to the given core
 * service and coroutine scope, so callers never share one instance.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodPriceUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelSyncGoodPriceClosure : (CoreService, CoroutineScope) -> SyncGoodPriceUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope) =
            SyncGoodPriceUseCase(coreService, scope)
}
