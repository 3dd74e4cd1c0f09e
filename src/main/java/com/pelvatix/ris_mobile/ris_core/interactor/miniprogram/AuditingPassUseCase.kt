/*
 * Submits approval of a mini-program refund audit to the city22 service through CoreUseCase,
 * returning the response inside an Either.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundAuditingPassReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序订单审核通过
 */
class AuditingPassUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase< BaseResp<*>, RefundAuditingPassReq>(service, scope) {
    override suspend fun run(req: RefundAuditingPassReq): Either<Failure, BaseResp<*>> {
        // The request is wrapped as the sole "data" entry of a new map, and call's result is
        // returned unchanged, with no success check on the BaseResp here.
        return call(
            service.cloudService.city22Service.refundAuditingPass(
                hashMapOf("data" to req)
            ),
            BaseResp()
        )
    }
}
