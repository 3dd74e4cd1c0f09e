/*
 * Issues a partial refund of a mini-program order by passing a MiniProgramPartRefundReq to the
 * city22 miniProgramPartRefund endpoint, run through CoreUseCase.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.MiniProgramPartRefundReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序部分退款
 */
class MiniProgramPartRefundUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase< BaseResp<*>, MiniProgramPartRefundReq>(service, scope){
    override suspend fun run(req: MiniProgramPartRefundReq): Either<Failure, BaseResp<*>> {
        // The request is keyed as "data" in a one-entry map, and call's Either, whose Right side
        // carries the BaseResp, is returned without further checks.
        return call(service.cloudService.city22Service.miniProgramPartRefund(
            hashMapOf("data" to req)
        ), BaseResp())
    }
}
