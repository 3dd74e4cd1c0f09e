/*
 * Splits the Either result of the shift change records query into the caller's two callbacks:
 * invoke delegates to onResult, which folds a Failure into onFailure and a record response into
 * onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryShiftChangeRecordResp

internal class HandOverViewModelQueryShiftChangeRecordsClosure(val onFailure: (Failure) -> Unit, val onSuccess: (QueryShiftChangeRecordResp) -> Unit) : Function1<Either<Failure, QueryShiftChangeRecordResp>, Unit> {
    override fun invoke(either: Either<Failure, QueryShiftChangeRecordResp>) {
        onResult(either)
    }

    fun onResult(either: Either<Failure, QueryShiftChangeRecordResp>) {
        // The argument order follows fold: left (Failure) handler first, right (response) handler
        // second.
        either.fold(QueryShiftChangeRecordsOnFailure(onFailure), QueryShiftChangeRecordsDeliver(onSuccess))
    }
}
