/*
 * Requests a registration code from the remote SCM service by passing the QueryRegisterCodeReq
 * straight through and wrapping the outcome with the shared call helper.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryRegisterCodeReq
import kotlinx.coroutines.CoroutineScope

class QueryRegisterCodeUseCase(service:CoreService,scope:CoroutineScope):
    CoreUseCase<BaseResp<String>,QueryRegisterCodeReq>(service,scope){

    override suspend fun run(params: QueryRegisterCodeReq): Either<Failure, BaseResp<String>> {
        // An empty BaseResp is the second argument to call, and no checkSuccess is applied here,
        // so callers inspect the returned response's status themselves.
        return call(service.cloudService.scmService.queryRegisterCode(params),BaseResp())
    }
}
