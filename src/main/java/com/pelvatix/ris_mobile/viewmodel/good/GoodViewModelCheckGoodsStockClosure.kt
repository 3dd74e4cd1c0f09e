/*
 * Unpacks a stock-check result through two handler objects: a Failure goes to onFailure, and a
 * response goes to onSuccess with its body dropped.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class GoodViewModelCheckGoodsStockClosure(private val onFailure: (Failure) -> Unit, private val onSuccess: () -> Unit) : (Either<Failure, BaseResp<*>>) -> Unit {
    override fun invoke(it: Either<Failure, BaseResp<*>>) {
        it.fold(
            CheckGoodsStockFailureHandler(onFailure),
            CheckGoodsStockSuccessHandler(onSuccess)
        )
    }
}
