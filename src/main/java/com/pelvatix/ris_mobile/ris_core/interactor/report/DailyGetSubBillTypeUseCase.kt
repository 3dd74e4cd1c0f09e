/*
 * Loads the active bill types for the current store's group from the cloud service, sending along
 * the bill type list the caller passes in. The reply is unwrapped into an Either of the bill types
 * response or a Failure.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesResp
import kotlinx.coroutines.CoroutineScope

class DailyGetSubBillTypeUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<DailyBillTypesResp, List<String>>(service, scope) {
    override suspend fun run(billType: List<String>): Either<Failure, DailyBillTypesResp> {
        // As in the bill source query, the request sits under the "data" key. It pairs the group
        // ID from App.service's store with the caller's list, and an empty list is sent as it is.
        return service.cloudService.city22Service.getActiveBillType(
                hashMapOf("data" to DailyBillTypesReq(App.service.basicData.store().groupID, billType))
        )
                .call(BaseResp<DailyBillTypesResp>())
                .flatMap { resp ->
                    resp.checkSuccess().flatMap {
                        // Null data after a passing checkSuccess becomes Failure.NotDataError, and
                        // any Left from call or checkSuccess is returned unchanged.
                        it.data?.run { Either.Right(this) }
                                ?: Either.Left(Failure.NotDataError)
                    }
                }
    }
}
