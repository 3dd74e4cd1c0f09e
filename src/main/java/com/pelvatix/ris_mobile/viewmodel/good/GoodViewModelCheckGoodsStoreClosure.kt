/*
 * Routes a store-inventory query result: a failure toasts and still calls onDone. A response is
 * judged by CheckGoodsStoreSuccessHandler against the requested quantity and order line, ending in
 * onDone or onShortage.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import java.math.BigDecimal

internal class GoodViewModelCheckGoodsStoreClosure(
    private val onDone: () -> Unit,
    private val requested: BigDecimal,
    private val detail: OrderDetailModel,
    private val onShortage: () -> Unit
) : (Either<Failure, CheckGoodsStoreResp>) -> Unit {
    override fun invoke(it: Either<Failure, CheckGoodsStoreResp>) {
        it.fold(CheckGoodsStoreFailureHandler(onDone),
            CheckGoodsStoreSuccessHandler(requested, detail, onDone, onShortage)
        )
    }
}
