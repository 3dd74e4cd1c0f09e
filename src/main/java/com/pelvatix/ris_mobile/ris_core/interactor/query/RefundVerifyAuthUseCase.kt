/*
 * Sends a refund verification request built from a plain string map to the cloud SCM service. The
 * reply is turned into an Either holding either the verification payload or a Failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderRefundVerifyResp
import kotlinx.coroutines.CoroutineScope

class RefundVerifyAuthUseCase constructor(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<OrderRefundVerifyResp, Map<String, String>>(service, scope) {
    override suspend fun run(params: Map<String, String>): Either<Failure, OrderRefundVerifyResp> {
        // Each flatMap runs only on a Right, so a Left from call or from checkSuccess is returned
        // unchanged and the later steps are skipped.
        return service.cloudService.scmService.refundVerifyAuth(params).call(BaseResp<OrderRefundVerifyResp>()).flatMap { resp ->
            resp.checkSuccess().flatMap {
                // A reply that passed checkSuccess but carries null data becomes
                // Failure.NotDataError instead of a Right.
                it.data?.run { Either.Right(this) }
                        ?: Either.Left(Failure.NotDataError)
            }
        }
    }
}
