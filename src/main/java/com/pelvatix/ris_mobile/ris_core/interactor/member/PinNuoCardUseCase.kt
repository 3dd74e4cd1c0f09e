/*
 * Looks up card details: the card number on the request is cleaned in place and then sent to
 * pinnuoCardQuery. The response data is returned as Right, and any failure as Left.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp
import kotlinx.coroutines.CoroutineScope

class PinNuoCardUseCase constructor(service: CoreService,
                                    scope: CoroutineScope) : CoreUseCase<PinNuoCardQueryResp, PinNuoCardQueryReq>(service, scope) {
    /**
     * The request object is changed in place, so the caller keeps the cleaned card number after
     * the call.
     */
    override suspend fun run(req: PinNuoCardQueryReq): Either<Failure, PinNuoCardQueryResp> {
        // Strip scanner suffixes, whitespace, NUL and the QR code link prefix from the card number
        req.cardnumber = req.cardnumber.replace(":1","").replace("\n","").replace(" ","").replace("\u0000","").replace("http://weixin.qq.com/r/ExampleQrCode000","")
        // A response that passes checkSuccess but has null data becomes NotDataError.
        return call(service.cloudService.city22Service.pinnuoCardQuery(hashMapOf("data" to req)), BaseResp())
                .flatMap { it.checkSuccess().flatMap { it.data?.let { data -> Either.Right(data) } ?: Either.Left(Failure.NotDataError) } }
    }

}
