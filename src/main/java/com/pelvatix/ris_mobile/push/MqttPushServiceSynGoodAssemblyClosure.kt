/*
 * Stateless factory that builds a new SyncGoodAssemblyUseCase on each call, passing the
 * CoreService and scope straight to its constructor.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodAssemblyUseCase
import kotlinx.coroutines.CoroutineScope

internal object MqttPushServiceSynGoodAssemblyClosure : (CoreService, CoroutineScope) -> SyncGoodAssemblyUseCase {
    override fun invoke(
        core: CoreService,
        scope: CoroutineScope
    ): SyncGoodAssemblyUseCase = SyncGoodAssemblyUseCase(core, scope)
}
