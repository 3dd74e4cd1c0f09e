/*
 * Stateless factory that builds a new SyncBusinessParaUseCase on each call from the given
 * CoreService and scope.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.login.SyncBusinessParaUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSyncBusinessParaClosure : (CoreService, CoroutineScope) -> SyncBusinessParaUseCase {
    override fun invoke(
        core: CoreService,
        scope: CoroutineScope
    ): SyncBusinessParaUseCase = SyncBusinessParaUseCase(core, scope)
}
