/*
 * Starts a scan payment through the cloud service and returns its ScanPaymentResp. A Left comes
 * back if the call fails, checkSuccess rejects the response, or the data is missing. The request
 * body is built by ScanPaymentParams rather than wrapped here.
 */
package com.pelvatix.ris_mobile.ris_core.service.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

fun CoreContext.buildCloudScanPaymentObservable(params:ScanPaymentParams):Either<Failure,ScanPaymentResp>{
    // buildOnlineParams receives this CoreContext, so the request body may depend on context
    // state.
    return call(cloudService.city22Service.scanPaymentApi(params.buildOnlineParams(this)), BaseResp())
        .flatMap { it.checkSuccess().flatMap {
            if (it.data != null) {
                Either.Right(it.data!!)
            } else {
                Either.Left(Failure.NotDataError)
            }
        } }
}

/**
 * Unused parameter kept to mirror buildCloudScanPaymentObservable's signature.
 */
@Suppress("UNUSED_PARAMETER")
fun CoreContext.buildLocalScanPaymentObservable(params:ScanPaymentParams):Either<Failure,ScanPaymentResp>{
    // No local implementation; always reports a network failure.
    return Either.Left(Failure.NetworkConnection)
}
