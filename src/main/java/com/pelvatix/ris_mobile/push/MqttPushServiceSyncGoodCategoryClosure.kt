/*
 * Stateless singleton factory that returns a new SyncGoodCategoryUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodCategoryUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodCategoryClosure : (CoreService, CoroutineScope) -> SyncGoodCategoryUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodCategoryUseCase(service, scope)
}
