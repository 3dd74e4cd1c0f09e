/*
 * Fetches a daily sales report from the remote scm service and converts the reply into an Either.
 * The result is Right with the report data when the call succeeds, checkSuccess passes and data is
 * present. Otherwise it is a Left carrying a Failure.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import kotlinx.coroutines.CoroutineScope

class DailySalesReportUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<DailySalesReportResp, DailySalesReportReq>(service, scope) {

    /**
     * Three steps are chained by flatMap: the network call, then checkSuccess on the reply, then a
     * null check on data. A Left from an earlier step is passed along and the later steps do not
     * run.
     */
    override suspend fun run(req: DailySalesReportReq): Either<Failure,DailySalesReportResp> =
        service.cloudService.scmService.dailySalesReport(req).call(BaseResp())
            .flatMap { resp->
                resp.checkSuccess().flatMap {
                    // A reply that passes checkSuccess but has null data still ends as
                    // Left(Failure.NotDataError), so callers never get a null report.
                    it.data?.let {
                        Either.Right(it)
                    }?:Either.Left(Failure.NotDataError)
                }
            }
}
