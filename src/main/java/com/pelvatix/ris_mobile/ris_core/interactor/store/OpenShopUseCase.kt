/*
 * Sends an open-shop request to the remote scmService and wraps the reply as an Either. A failed
 * call or a failed checkSuccess stops the chain at its Left, and only a non-null data payload
 * reaches Right.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.store

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShopReq
import kotlinx.coroutines.CoroutineScope

class OpenShopUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Any, OpenShopReq>(service, scope) {
    override suspend fun run(params: OpenShopReq): Either<Failure, Any> {
        return (call(service.cloudService.scmService.openShop(params), BaseResp())
            .flatMap { resp ->
                resp.checkSuccess().flatMap {
                    val data = it.data
                    if (data != null) {
                        Either.Right(data)
                    } else {
                        // An empty data field counts as an error even though the success type is
                        // Any, so an open-shop response without data reports Failure.NotDataError.
                        Either.Left(Failure.NotDataError)
                    }
                }
            })
    }
}
