/*
 * Factory object that takes a CoreService and a CoroutineScope and builds a
 * DeleteOrderDetailsUseCase bound to them, constructing a new instance on every call.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderDetailsUseCase
import kotlinx.coroutines.CoroutineScope

internal object IntegralViewModelDeleteOrderDetailsUseCaseClosure : Function2<CoreService, CoroutineScope, DeleteOrderDetailsUseCase> {
    override fun invoke(coreService: CoreService, scope: CoroutineScope): DeleteOrderDetailsUseCase {
        return DeleteOrderDetailsUseCase(coreService, scope)
    }
}
