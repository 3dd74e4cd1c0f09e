/*
 * Fetches the current store's shop configuration from the remote SCM service and keeps one of its
 * fields in local store state. run builds the request from the store's groupID and orgID and
 * checks the reply with the shared call and check helpers. On success it copies shouBeiShopNo onto
 * the store object from basicData, then returns the Either.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopConfigReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopConfigResp
import kotlinx.coroutines.CoroutineScope

/**
 * params is typed Any and never read; all request input comes from basicData.
 */
class QueryShopConfigUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<QueryShopConfigResp, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, QueryShopConfigResp> {
        // The call result passes through checkSuccess and then checkData, and the first Left is
        // returned unchanged.
        val result = call(service.cloudService.scmService.queryShopConfig(QueryShopConfigReq(groupID = service.basicData.store().groupID, orgID = service.basicData.store().orgID)),
            BaseResp()).flatMap { resp -> resp.checkSuccess().flatMap { respData -> respData.checkData() } }
        // Remember the ShouBei shop number locally; the response itself is returned unchanged
        result.fold({}, {
            service.basicData.store().shouBeiShopNo = it.shouBeiShopNo
            it
        })
        // On a Left nothing was written, so the stored shop number keeps its previous value.
        return result
    }
}
