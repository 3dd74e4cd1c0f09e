/*
 * Loads the active bill sources for the current store's group from the cloud service. The reply is
 * unwrapped into an Either of the source response or a Failure, through the same chain of call,
 * checkSuccess and a null check on data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.report

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceResp
import kotlinx.coroutines.CoroutineScope

class DailyGetSourceUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<DailyBillSourceResp, String>(service, scope) {
    override suspend fun run(input: String): Either<Failure, DailyBillSourceResp> {
        // The body is a map with the single key "data" wrapping a request built from the group ID
        // of the store read through App.service, not through the injected service.
        return service.cloudService.city22Service.getActiveBillSource(
                hashMapOf("data" to DailyBillSourceReq(App.service.basicData.store().groupID))
        )
                .call(BaseResp<DailyBillSourceResp>())
                .flatMap { resp ->
                    resp.checkSuccess().flatMap {
                        // Null data after a passing checkSuccess becomes Failure.NotDataError,
                        // while a Left from earlier stages passes through untouched.
                        it.data?.run { Either.Right(this) }
                                ?: Either.Left(Failure.NotDataError)
                    }
                }
    }
}
