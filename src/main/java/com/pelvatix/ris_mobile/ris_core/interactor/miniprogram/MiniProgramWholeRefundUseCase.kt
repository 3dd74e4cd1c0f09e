/*
 * Refunds a whole mini-program order by sending a MiniProgramWholeRefundReq to the city22
 * miniProgramWholeRefund endpoint within CoreUseCase.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.MiniProgramWholeRefundReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序全部退款
 */
class MiniProgramWholeRefundUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<BaseResp<*>, MiniProgramWholeRefundReq>(service, scope){
    override suspend fun run(req: MiniProgramWholeRefundReq): Either<Failure, BaseResp<*>> {
        // The whole request object goes under the single "data" key, and the Either from call is
        // handed back directly, leaving the BaseResp for the caller to judge.
        return call(service.cloudService.city22Service.miniProgramWholeRefund(
            hashMapOf("data" to req)
        ), BaseResp())
    }
}
