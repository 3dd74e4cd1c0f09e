/*
 * Checks the outcome of a payment by passing the request to the online service and returning its
 * Either, success or failure, as is; no local state is read or written.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

import kotlinx.coroutines.CoroutineScope

class CheckPaymentResultUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<ScanPaymentResp, CheckPaymentResultReq>(service, scope) {
    /**
     * The qualified this@ reference resolves to the use case's own service property.
     */
    override suspend fun run(req: CheckPaymentResultReq): Either<Failure,ScanPaymentResp> {
        return this@CheckPaymentResultUseCase.service.onlineService.checkPaymentResult(req)
    }

}
