/*
 * Builds a GetSubjectByGroupUseCase from a service and a coroutine scope, so construction can be
 * passed around as a plain function value.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.subject.GetSubjectByGroupUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelGetSubjectByGroupUseCaseClosure : (CoreService, CoroutineScope) -> GetSubjectByGroupUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): GetSubjectByGroupUseCase {
        return GetSubjectByGroupUseCase(service, scope)
    }
}
