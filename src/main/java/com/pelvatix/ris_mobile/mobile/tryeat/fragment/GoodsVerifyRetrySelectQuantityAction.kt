package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Retry action that shows the expiry warning for the captured model.
 */
internal class GoodsVerifyRetrySelectQuantityAction(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): (Int) -> Unit {
    override fun invoke(quantity: Int) {
        fragment.expireWarnDialog.showWithDetail(quantity, model)
    }

}
