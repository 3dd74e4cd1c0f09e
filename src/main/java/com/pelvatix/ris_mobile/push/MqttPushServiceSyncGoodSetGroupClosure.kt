/*
 * Stateless singleton factory that returns a new SyncGoodSetGroupUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodSetGroupUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodSetGroupClosure : (CoreService, CoroutineScope) -> SyncGoodSetGroupUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodSetGroupUseCase(service, scope)
}
