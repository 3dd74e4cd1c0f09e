/*
 * Sends a list of source codes to the city22 service for verification and returns the checked
 * verification response. The codes are wrapped with the current store's group ID and real working
 * date.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

import kotlinx.coroutines.CoroutineScope

class SourceCodeVerifyUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<SourceCodeVerifyResp, List<String>>(service,scope) {
    override suspend fun run(params: List<String>): Either<Failure, SourceCodeVerifyResp> {
        // The request body is a map with a single "data" key. The group ID and work date are read
        // from the store in basicData when the call is made.
        return call(service.cloudService.city22Service.sourceCodeVerify(
            hashMapOf(
                "data" to SourceCodeVerifyReq(
                    service.basicData.store().groupID,
                    service.basicData.store().realWorkDate(), params
                )
            )
        ), BaseResp())
            .flatMap { it.checkSuccess().flatMap(BaseResp<SourceCodeVerifyResp>::checkData) }
    }
}
