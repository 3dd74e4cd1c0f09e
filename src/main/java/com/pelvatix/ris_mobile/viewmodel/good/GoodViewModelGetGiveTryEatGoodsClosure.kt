/*
 * Unpacks a failure-or-response result for the give-try-eat goods request by folding it, with
 * onError wrapped for the failure branch and onSuccess wrapped for the success branch.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsResp

internal class GoodViewModelGetGiveTryEatGoodsClosure(
    private val onError: () -> Unit,
    private val onSuccess: (GiveTryEatGoodsResp) -> Unit
) : (Either<Failure, GiveTryEatGoodsResp>) -> Unit {
    override fun invoke(result: Either<Failure, GiveTryEatGoodsResp>) {
        result.fold(GoodViewModelGetGiveTryEatGoodsClosure1x1(onError), GoodViewModelGetGiveTryEatGoodsClosure1x2(onSuccess))
    }
}
