/*
 * Stateless factory object, typed as a two-argument function, that returns a fresh
 * IntegralExchangeSubjectUseCase bound to the given core service and coroutine scope.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.subject.IntegralExchangeSubjectUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelSubjectOrderUseCaseClosure : (CoreService, CoroutineScope) -> IntegralExchangeSubjectUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): IntegralExchangeSubjectUseCase = IntegralExchangeSubjectUseCase(service, scope)
}
