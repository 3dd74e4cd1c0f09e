/*
 * Fetches member card types for the current store from the city22 cloud service. Both request
 * fields come from basicData.store(), wrapped under "data". The result is then flatMapped through
 * checkSuccessAndData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeResp

import kotlinx.coroutines.CoroutineScope

/**
 * The Any parameter type lets callers pass any value. run never reads it.
 */
class QueryMemberCardTypeUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<QueryMemberCardTypeResp, Any>(service, scope) {
    /**
     * shopID is sent as its toString() form while groupID goes in unchanged. store() is called
     * once per field.
     */
    override suspend fun run(params: Any) = service.cloudService.city22Service
            .queryMemberCardType(hashMapOf("data" to QueryMemberCardTypeReq(service.basicData.store().groupID,
                    service.basicData.store().shopID.toString())))
            .call(BaseResp()).flatMap { it.checkSuccessAndData() }
}
