/*
 * Turns the result of a goods-store check into a call on one of two handlers by folding the Either
 * it receives. The callbacks, order details and view model are captured at construction, and
 * nothing runs until invoke.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp

class PosViewModelQueryOrderGoodsStoreClosure4(
    private val failureCallback: (Failure) -> Unit,
    private val orderDetails: List<OrderDetailModel>,
    private val goodsStoreCallback: (CheckGoodsStoreResp) -> Unit,
    private val stringsCallback: (List<String>) -> Unit,
    private val model: PosViewModel
) : (Either<Failure, CheckGoodsStoreResp>) -> Unit {
    override fun invoke(it: Either<Failure, CheckGoodsStoreResp>) {
        // New handler objects are built on every invoke, and the failure one receives only
        // failureCallback.
        it.fold(PosViewModelQueryOrderGoodsStoreClosure4x1(failureCallback),
            PosViewModelQueryOrderGoodsStoreClosure4x2(
                orderDetails,
                goodsStoreCallback,
                stringsCallback,
                model
            )
        )
    }
}
