/*
 * Cancels a mini-program pickup code by posting a CancelVerificationReq to the city22
 * cancelVerification endpoint and returning the result as an Either from a CoreUseCase.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.CancelVerificationReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序取消提货码
 */
class CancelVerificationUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<BaseResp<*>, CancelVerificationReq>(service, scope) {
    override suspend fun run(req: CancelVerificationReq): Either<Failure, BaseResp<*>> {
        // A new BaseResp instance is passed to call alongside the service call, and the request
        // sits alone under "data"; nothing after call filters or reshapes the response.
        return call(
            service.cloudService.city22Service.cancelVerification(
                hashMapOf("data" to req)
            ),
            BaseResp()
        )
    }
}
