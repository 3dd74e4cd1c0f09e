/*
 * Stateless singleton factory that returns a new SyncGoodBasicUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodBasicUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodBasicClosure : (CoreService, CoroutineScope) -> SyncGoodBasicUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodBasicUseCase(service, scope)
}
