/*
 * Sends a card-cancel request to the remote service and returns the parsed response once it has
 * been checked for success.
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
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardCancelReq

import kotlinx.coroutines.CoroutineScope

class PinNuoCardCancelUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<BaseResp<Any>, PinNuoCardCancelReq>(service, scope) {

    override suspend fun run(req: PinNuoCardCancelReq): Either<Failure, BaseResp<Any>> {
        // The request goes out under the data key. flatMap keeps a call failure as Left; otherwise
        // checkSuccess decides the final Either for the parsed BaseResp.
        return service.cloudService.city22Service.pinnuoCardCancel(
            hashMapOf(
                "data" to req
            )
        ).call(BaseResp<Any>()).flatMap {
            it.checkSuccess()
        }
    }
}
