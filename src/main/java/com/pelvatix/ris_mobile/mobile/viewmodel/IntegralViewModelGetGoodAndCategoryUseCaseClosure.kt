/*
 * Factory object that takes a CoreService and a CoroutineScope and builds a
 * GetGoodAndCategoryUseCase bound to them, constructing a new instance on every call.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetGoodAndCategoryUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelGetGoodAndCategoryUseCaseClosure : Function2<CoreService, CoroutineScope, GetGoodAndCategoryUseCase> {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): GetGoodAndCategoryUseCase {
        return GetGoodAndCategoryUseCase(coreService, scope)
    }
}
