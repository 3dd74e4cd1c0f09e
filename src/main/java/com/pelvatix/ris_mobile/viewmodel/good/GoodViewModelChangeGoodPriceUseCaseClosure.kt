/*
 * Singleton function object that builds a ChangeGoodPriceUseCase from a core service and a
 * coroutine scope, so each call yields a new use case tied to the caller's scope.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.ChangeGoodPriceUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for creating ChangeGoodPriceUseCase instances.
 */
internal object GoodViewModelChangeGoodPriceUseCaseClosure : (CoreService, CoroutineScope) -> ChangeGoodPriceUseCase {
    override fun invoke(coreHttpService: CoreService, scope: CoroutineScope): ChangeGoodPriceUseCase = ChangeGoodPriceUseCase(coreHttpService, scope)
}
