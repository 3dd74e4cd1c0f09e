/*
 * A function object that builds a new SyncPrinterTemplateUseCase from the given CoreService and
 * CoroutineScope each time it is invoked.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.print.SyncPrinterTemplateUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncBasicDataClosure15 : (CoreService, CoroutineScope) -> SyncPrinterTemplateUseCase {
    override fun invoke(coreService: CoreService, coroutineScope: CoroutineScope) = SyncPrinterTemplateUseCase(coreService, coroutineScope)
}
