/*
 * Queries shift change records from the remote service for a caller-built request and unwraps the
 * reply's data.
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
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryHandOverRecordReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryShiftChangeRecordResp

import kotlinx.coroutines.CoroutineScope

class QueryHandOverRecordUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<QueryShiftChangeRecordResp, QueryHandOverRecordReq>(service, scope) {

    /**
     * The two flatMaps run in order. A checkSuccess failure stops the chain, so the null-data
     * check below runs only on replies that passed it.
     */
    override suspend fun run(query: QueryHandOverRecordReq): Either<Failure, QueryShiftChangeRecordResp> =
        service.cloudService.scmService.queryShiftRecord(query).call(BaseResp()).flatMap {
            it.checkSuccess()
        }.flatMap {
            // Null data becomes Failure.NotDataError, so callers cannot tell an empty reply from a
            // missing one.
            it.data?.run {
                Either.Right(this)
            } ?: Either.Left(Failure.NotDataError)
        }
}
