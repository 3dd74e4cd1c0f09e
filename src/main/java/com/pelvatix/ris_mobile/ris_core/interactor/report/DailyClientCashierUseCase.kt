/*
 * Fetches the daily sales report for client cashiers from the cloud SCM service using the caller's
 * request, and unwraps the reply into an Either. The reply passes through call, then checkSuccess,
 * then a null check on its data, and any of these stages can end the chain with a Failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.report

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import kotlinx.coroutines.CoroutineScope

class DailyClientCashierUseCase constructor(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<DailySalesReportResp, DailyClientCashierReq>(service, scope) {

    override suspend fun run(req: DailyClientCashierReq): Either<Failure, DailySalesReportResp> {
        return service.cloudService.scmService.getClientCashierDailyExclude(req)
                .call(BaseResp<DailySalesReportResp>())
                .flatMap { resp ->
                    resp.checkSuccess().flatMap {
                        // Only a reply that passed checkSuccess reaches this point, and null data
                        // maps to Failure.NotDataError, so callers never get a Right without a
                        // report.
                        it.data?.run { Either.Right(this) }
                                ?: Either.Left(Failure.NotDataError)
                    }
                }
    }

}
