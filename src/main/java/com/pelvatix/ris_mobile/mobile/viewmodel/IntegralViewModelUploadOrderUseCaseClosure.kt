/*
 * Builds a new SyncUploadOrderUseCase from the given core service and coroutine scope each time it
 * is invoked.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.order.SyncUploadOrderUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelUploadOrderUseCaseClosure : ((CoreService, CoroutineScope) -> SyncUploadOrderUseCase) {
    override fun invoke(core: CoreService, scope: CoroutineScope): SyncUploadOrderUseCase {
        return SyncUploadOrderUseCase(core, scope)
    }
}
