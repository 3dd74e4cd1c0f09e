/*
 * Turns a failure callback and a success callback into one handler for an Either of Failure or
 * DailyBillTypesResp.
 */
package com.pelvatix.ris_mobile.order.daily

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesResp

internal class ReportViewModelGetBillTypesClosure(
    private val failureCallback: (Failure) -> Unit,
    private val successCallback: (DailyBillTypesResp) -> Unit
) : (Either<Failure, DailyBillTypesResp>) -> Unit {

    override fun invoke(either: Either<Failure, DailyBillTypesResp>) {
        // Hands fold one wrapper built from each callback, the failure one first.
        either.fold(
            ReportViewModelGetBillTypesClosure1x1(failureCallback),
            ReportViewModelGetBillTypesClosure1x2(successCallback)
        )
    }

}
