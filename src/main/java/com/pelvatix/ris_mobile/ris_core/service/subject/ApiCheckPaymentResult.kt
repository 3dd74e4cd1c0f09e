/*
 * Checks a payment's result through the cloud service. The request is wrapped under the key "data"
 * and sent via call with a new BaseResp(). The response must pass checkSuccess and carry non-null
 * data before a ScanPaymentResp comes back. The local variant has the same signature but never
 * contacts anything.
 */
package com.pelvatix.ris_mobile.ris_core.service.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

fun CoreContext.buildCloudCheckPaymentResultObservable(params:CheckPaymentResultReq):Either<Failure,ScanPaymentResp>{
    return call(cloudService.city22Service.checkPaymentResultApi(mapOf(Pair("data", params))), BaseResp())
        .flatMap { it.checkSuccess().flatMap {
            if (it.data != null) {
                Either.Right(it.data!!)
            } else {
                Either.Left(Failure.NotDataError)
            }
        } }
}

/**
 * The parameter is kept so this matches the cloud builder's signature.
 */
@Suppress("UNUSED_PARAMETER")
fun CoreContext.buildLocalCheckPaymentResultObservable(params:CheckPaymentResultReq):Either<Failure,ScanPaymentResp>{
    // No local implementation; always reports a network failure.
        return Either.Left(Failure.NetworkConnection)
}
