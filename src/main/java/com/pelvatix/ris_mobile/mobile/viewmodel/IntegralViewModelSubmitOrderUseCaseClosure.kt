/*
 * Stateless factory that yields a new SubmitOrderUseCase for each service and scope passed in, so
 * it can be supplied wherever such a builder function is expected.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.order.SubmitOrderUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelSubmitOrderUseCaseClosure : (CoreService, CoroutineScope) -> SubmitOrderUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): SubmitOrderUseCase = SubmitOrderUseCase(service, scope)
}
