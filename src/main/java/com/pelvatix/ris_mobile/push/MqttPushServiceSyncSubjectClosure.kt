/*
 * Factory that builds a new SyncSubjectUseCase from the given CoreService and CoroutineScope each
 * time it is invoked; no instance is reused.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SyncSubjectUseCase

import kotlinx.coroutines.CoroutineScope

object MqttPushServiceSyncSubjectClosure : (CoreService, CoroutineScope) -> SyncSubjectUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): SyncSubjectUseCase {
        return SyncSubjectUseCase(service, scope)
    }

}
