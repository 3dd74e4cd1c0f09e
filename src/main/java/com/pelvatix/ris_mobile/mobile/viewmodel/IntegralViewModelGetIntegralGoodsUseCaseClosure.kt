/*
 * Factory object that takes a CoreService and a CoroutineScope and builds a
 * GetIntegralGoodsUseCase bound to them, constructing a new instance on every call.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.integral.GetIntegralGoodsUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelGetIntegralGoodsUseCaseClosure : Function2<CoreService, CoroutineScope, GetIntegralGoodsUseCase> {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): GetIntegralGoodsUseCase {
        return GetIntegralGoodsUseCase(coreService, scope)
    }
}
