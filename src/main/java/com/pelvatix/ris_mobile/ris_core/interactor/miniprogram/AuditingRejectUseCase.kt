/*
 * Submits rejection of a mini-program refund audit to the city22 service through CoreUseCase,
 * returning the response inside an Either.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundAuditingRejectReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序订单审核驳回
 */
class AuditingRejectUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase< BaseResp<*>, RefundAuditingRejectReq>(service, scope) {
    override suspend fun run(req: RefundAuditingRejectReq): Either<Failure, BaseResp<*>> {
        // The request travels as the only value, keyed "data", in a fresh map; whatever call
        // yields is returned directly, so any status check on the BaseResp is left to the caller.
        return call(
            service.cloudService.city22Service.refundAuditingReject(
                hashMapOf("data" to req)
            ),
            BaseResp()
        )
    }
}
