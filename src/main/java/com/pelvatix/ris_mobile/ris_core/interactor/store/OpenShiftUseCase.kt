/*
 * Sends an open-shift request to the remote scmService and reports the outcome as an Either. It
 * follows the same call, checkSuccess and null-check chain as the other remote store use cases and
 * differs only in its endpoint and request type.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShiftsReq
import kotlinx.coroutines.CoroutineScope

class OpenShiftUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Any, OpenShiftsReq>(service, scope) {
    /**
     * The success type is Any, so callers get an untyped payload and cannot rely on its shape from
     * this class.
     */
    override suspend fun run(params: OpenShiftsReq): Either<Failure, Any> {
        return (call(service.cloudService.scmService.openShift(params), BaseResp())
            .flatMap { resp ->
                resp.checkSuccess().flatMap {
                    val data = it.data
                    if (data != null) {
                        Either.Right(data)
                    } else {
                        Either.Left(Failure.NotDataError)
                    }
                }
            })
    }
}
