/*
 * Factory that builds a new SyncPrinterTemplateUseCase from the given CoreService and
 * CoroutineScope; every call constructs a fresh instance, and nothing is cached.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.print.SyncPrinterTemplateUseCase

import kotlinx.coroutines.CoroutineScope

object MqttPushServiceSyncPrinterTemplateClosure : (CoreService, CoroutineScope) -> SyncPrinterTemplateUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): SyncPrinterTemplateUseCase {
        return SyncPrinterTemplateUseCase(service, scope)
    }
}
