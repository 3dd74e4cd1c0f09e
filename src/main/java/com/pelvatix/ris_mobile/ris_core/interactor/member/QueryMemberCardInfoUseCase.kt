/*
 * Queries member card info from the city22 cloud service and unwraps the reply. The caller's
 * request has its cardNO cleaned in place. It is then wrapped in a single-entry map under the key
 * "data" and sent with queryMemberCardInfo. The call's result, made with a fresh BaseResp(), is
 * flatMapped through checkSuccessAndData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp

import kotlinx.coroutines.CoroutineScope

class QueryMemberCardInfoUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<QueryMemberCardInfoResp, QueryMemberCardInfoReq>(service, scope) {
    /**
     * Because apply changes and returns the same object, the caller's request keeps the stripped
     * cardNO after run. A null cardNO stays null through the ?. chain. Example: "；1234 5678？"
     * becomes "12345678".
     */
    override suspend fun run(params: QueryMemberCardInfoReq)  =
            service.cloudService.city22Service
                    .queryMemberCardInfo(hashMapOf("data" to params.apply {
                        // Strip separator characters, spaces and NULs from the card number
                        cardNO = cardNO?.replace(";", "")
                                ?.replace("?", "")
                                ?.replace("；", "")
                                ?.replace("？", "")
                                ?.replace(" ", "")
                                ?.replace("\u0000", "")
                    })).call(BaseResp()).flatMap { it.checkSuccessAndData() }
}
