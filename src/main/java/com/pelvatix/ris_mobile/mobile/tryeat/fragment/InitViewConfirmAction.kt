package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Confirm action that adds the captured model to the try-eat cart.
 */
internal class InitViewConfirmAction(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): () -> Unit {
    override fun invoke() {
        fragment.addVerifiedGood(model)
    }
}
