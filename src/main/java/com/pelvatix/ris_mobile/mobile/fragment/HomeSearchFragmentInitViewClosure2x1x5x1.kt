/*
 * Callback that ignores its argument and runs posViewModel.orderVerify on the constructor's detail
 * with quantity one, adding that detail when verification calls back.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class HomeSearchFragmentInitViewClosure2x1x5x1(
    private val fragment: HomeSearchFragment,
    private val model: OrderDetailModel
) : Function1<OrderDetailModel, Unit> {
    override fun invoke(it: OrderDetailModel) {
        fragment.posViewModel.orderVerify(
            model,
            BigDecimal.ONE,
            { fragment.posViewModel.addGoods(model) },
        )
    }
}
