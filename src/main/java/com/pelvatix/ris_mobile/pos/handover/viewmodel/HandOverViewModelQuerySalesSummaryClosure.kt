/*
 * Turns the Either result of the cashier sales summary query into two plain callbacks: invoke
 * hands the result to onResult, which folds it so a Failure reaches onFailure and a response
 * reaches onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryResp

internal class HandOverViewModelQuerySalesSummaryClosure(val onFailure: (Failure) -> Unit, val onSuccess: (QueryCashierSalesSummaryResp) -> Unit) : Function1<Either<Failure, QueryCashierSalesSummaryResp>, Unit> {
    override fun invoke(either: Either<Failure, QueryCashierSalesSummaryResp>) {
        onResult(either)
    }

    fun onResult(either: Either<Failure, QueryCashierSalesSummaryResp>) {
        // The failure wrapper goes first for the left side and the deliverer second for the right,
        // so swapping them would not type-check.
        either.fold(QuerySalesSummaryOnFailure(onFailure), QuerySalesSummaryDeliver(onSuccess))
    }
}
