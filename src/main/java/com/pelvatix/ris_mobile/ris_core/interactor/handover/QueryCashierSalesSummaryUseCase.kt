/*
 * Fetches a cashier's sales summary from the remote service and returns it only when the reply
 * passes checkSuccess and has a data payload. The caller builds the request, and it is passed
 * through as is.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.handover

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryResp

import kotlinx.coroutines.CoroutineScope

class QueryCashierSalesSummaryUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<QueryCashierSalesSummaryResp, QueryCashierSalesSummaryReq>(service, scope) {


    /**
     * Any failure from call or checkSuccess passes through flatMap unchanged.
     */
    override suspend fun run(query: QueryCashierSalesSummaryReq): Either<Failure, QueryCashierSalesSummaryResp> {
        return service.cloudService.scmService.queryCashierSalesSummary(query).call(BaseResp())
            .flatMap {
                it.checkSuccess().flatMap {
                    // A successful reply with null data still becomes Failure.NotDataError, so a
                    // Right always holds a non-null summary.
                    it.data?.run {
                        Either.Right(this)
                    } ?: Either.Left(Failure.NotDataError)
                }
            }


    }
}
