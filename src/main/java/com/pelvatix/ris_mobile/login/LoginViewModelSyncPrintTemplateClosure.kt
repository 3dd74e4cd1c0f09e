/*
 * Factory that builds a SyncPrinterTemplateUseCase from the given service and scope; the object
 * holds no state.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.print.SyncPrinterTemplateUseCase
import kotlinx.coroutines.CoroutineScope

object LoginViewModelSyncPrintTemplateClosure :
        (CoreService, CoroutineScope) -> SyncPrinterTemplateUseCase {

    override fun invoke(service: CoreService, scope: CoroutineScope): SyncPrinterTemplateUseCase =
            SyncPrinterTemplateUseCase(service, scope)
}
