/*
 * Stateless singleton factory that returns a new SyncGoodMasterUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodMasterUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodMasterClosure : (CoreService, CoroutineScope) -> SyncGoodMasterUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodMasterUseCase(service, scope)
}
