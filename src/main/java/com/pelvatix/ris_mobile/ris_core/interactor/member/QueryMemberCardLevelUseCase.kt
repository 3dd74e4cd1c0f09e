/*
 * Looks up a member card level in the city22 cloud service for a Long passed as params. run pairs
 * that Long with the current store's groupID in a QueryMemberCardLevelReq and wraps it under
 * "data". It then flatMaps the call's result through checkSuccessAndData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelResp

import kotlinx.coroutines.CoroutineScope

class QueryMemberCardLevelUseCase(service: CoreService, scope: CoroutineScope) :
        CoreUseCase<QueryMemberCardLevelResp, Long>(service, scope) {
    /**
     * The groupID is read from basicData.store() on each run, so it follows the store at call
     * time.
     */
    override suspend fun run(params : Long) = service.cloudService.city22Service
            .queryMemberCardLevel(hashMapOf("data" to QueryMemberCardLevelReq(service.basicData.store().groupID, params)))
            .call(BaseResp()).flatMap { it.checkSuccessAndData() }
}
