/*
 * Stateless singleton factory that returns a new SyncGoodRequirementUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodRequirementUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodRequirementClosure : (CoreService, CoroutineScope) -> SyncGoodRequirementUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodRequirementUseCase(service, scope)
}
