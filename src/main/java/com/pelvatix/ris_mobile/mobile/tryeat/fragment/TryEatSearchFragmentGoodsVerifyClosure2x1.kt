/*
 * Callback that ignores the detail it receives and verifies the captured model with the captured
 * BigDecimal. It passes along a retry action that adds the model and a quantity action that shows
 * the expiry warning for it.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class TryEatSearchFragmentGoodsVerifyClosure2x1(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal
): (OrderDetailModel) -> Unit{
    override fun invoke(it: OrderDetailModel) {
        fragment.goodViewModel.goodsVerify(
            model,
            decimal,
            GoodsVerifyRetryAddAction(fragment, model),
            GoodsVerifyRetrySelectQuantityAction(fragment, model),
        )
    }
}
