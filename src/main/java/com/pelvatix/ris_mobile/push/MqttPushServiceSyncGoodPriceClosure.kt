/*
 * Stateless singleton factory that returns a new SyncGoodPriceUseCase built from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodPriceUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncGoodPriceClosure : (CoreService, CoroutineScope) -> SyncGoodPriceUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope) = SyncGoodPriceUseCase(service, scope)
}
