/*
 * Turns a goods-info query result into one of two calls: the failure handler receives the Failure,
 * or the success handler receives the list of order details.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GoodViewModelQueryGoodsInfoClosure(
        private val onFailure: (Failure) -> Unit,
        private val onSuccess: (List<OrderDetailModel>) -> Unit
) : (Either<Failure, List<OrderDetailModel>>) -> Unit
{
    override fun invoke(result: Either<Failure, List<OrderDetailModel>>) = onResult(result)

    private fun onResult(result: Either<Failure, List<OrderDetailModel>>) {
        // The failure wrapper comes first and the success wrapper second, which matches the order
        // of the Either type parameters.
        result.fold(QueryGoodsInfoFailureCallback(onFailure), QueryGoodsInfoSuccessCallback(onSuccess))
    }
}
