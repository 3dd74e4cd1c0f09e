/*
 * Fetches the printer templates for the current store from the scm service. The caller's integer
 * array is combined with the group, shop and brand IDs of the current store into a single request.
 * The response then resolves to either the template list or a failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.print

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp
import kotlinx.coroutines.CoroutineScope

class SyncPrinterTemplateUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<List<SyncPrintTemplateResp>, Array<Int>>(service, scope) {

    override suspend fun run(params: Array<Int>): Either<Failure, List<SyncPrintTemplateResp>> {
        // Each ID comes from a separate store() call, and the spread copies the Array<Int> into
        // the Array<Int?> that the request takes. If the call or checkSuccessAndData fails,
        // flatMap leaves that failure as the result.
        return service.cloudService.scmService.syncPrintTemplate(SyncPrintTemplateReq(
            service.basicData.store().groupID,
            service.basicData.store().shopID,
            service.basicData.store().brandID,
            arrayOf<Int?>(*params)
        )).call(BaseResp<List<SyncPrintTemplateResp>>())
            .flatMap { it.checkSuccessAndData() }
    }
}
