/*
 * Factory that builds a new QueryShopStatusUseCase bound to the given CoreService and
 * CoroutineScope each time it is invoked; no instance is reused.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopStatusUseCase

import kotlinx.coroutines.CoroutineScope

object MqttPushServiceSyncShopOpenClosure : (CoreService, CoroutineScope) -> QueryShopStatusUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): QueryShopStatusUseCase {
        return QueryShopStatusUseCase(service, scope)
    }

}
