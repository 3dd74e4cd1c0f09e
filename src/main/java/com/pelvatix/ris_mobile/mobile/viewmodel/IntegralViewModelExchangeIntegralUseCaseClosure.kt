/*
 * Factory object typed as (CoreService, CoroutineScope) -> ExchangeIntegralUseCase; each invoke
 * constructs a new use case from the given service and scope.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.integral.ExchangeIntegralUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelExchangeIntegralUseCaseClosure : (CoreService, CoroutineScope) -> ExchangeIntegralUseCase {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): ExchangeIntegralUseCase {
        return ExchangeIntegralUseCase(coreService, scope)
    }
}
