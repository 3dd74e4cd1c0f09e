/*
 * Factory object that takes a CoreService and a CoroutineScope and builds a
 * GetIntegralActivityUseCase bound to them, constructing a new instance on every call.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.integral.GetIntegralActivityUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelGetIntegralActivityUseCaseClosure : Function2<CoreService, CoroutineScope, GetIntegralActivityUseCase> {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): GetIntegralActivityUseCase {
        return GetIntegralActivityUseCase(coreService, scope)
    }
}
