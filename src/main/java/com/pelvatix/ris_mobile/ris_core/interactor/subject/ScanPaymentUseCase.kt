/*
 * Runs the scan payment by handing the params to the online service's scanPayment call. It returns
 * that call's Either unchanged, either a Failure or the ScanPaymentResp, with no local state or
 * side effects of its own.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import kotlinx.coroutines.CoroutineScope

class ScanPaymentUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<ScanPaymentResp, ScanPaymentParams>(service, scope) {
    override suspend fun run(params: ScanPaymentParams): Either<Failure, ScanPaymentResp> =
        service.onlineService.scanPayment(params)
}
