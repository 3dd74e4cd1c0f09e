/*
 * Builds a GetReceivedSubjectUseCase from a service and a coroutine scope, so construction can be
 * passed around as a plain function value.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.subject.GetReceivedSubjectUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelGetReceivedSubjectUseCaseClosure : (CoreService, CoroutineScope) -> GetReceivedSubjectUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): GetReceivedSubjectUseCase {
        return GetReceivedSubjectUseCase(service, scope)
    }
}
