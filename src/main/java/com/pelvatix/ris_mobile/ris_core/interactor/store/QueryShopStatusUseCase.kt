/*
 * Queries the remote SCM service for the current shop's open status and returns the checked
 * response without storing anything locally.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp
import kotlinx.coroutines.CoroutineScope

class QueryShopStatusUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<QueryShopOpenStatusResp, Any>(service, scope) {
    /**
     * params is ignored, and the body is a map keyed groupID and shopID. The reply passes through
     * checkSuccess and then checkData, and the first Left ends the chain.
     */
    override suspend fun run(params: Any) =
        call(service.cloudService.scmService.queryShopStatus(mapOf("groupID" to service.basicData.store().groupID,
            "shopID" to service.basicData.store().shopID)), BaseResp()).flatMap { resp -> resp.checkSuccess().flatMap { respData -> respData.checkData() } }
}
