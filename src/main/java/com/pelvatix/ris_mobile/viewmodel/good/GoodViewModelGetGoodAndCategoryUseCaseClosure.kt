/*
 * Builds a GetGoodAndCategoryUseCase from a service and a coroutine scope, so construction can be
 * passed around as a plain function value.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetGoodAndCategoryUseCase
import kotlinx.coroutines.CoroutineScope

internal object GoodViewModelGetGoodAndCategoryUseCaseClosure : (CoreService, CoroutineScope) -> GetGoodAndCategoryUseCase {
    override fun invoke(service: CoreService, scope: CoroutineScope): GetGoodAndCategoryUseCase {
        return GetGoodAndCategoryUseCase(service, scope)
    }
}
