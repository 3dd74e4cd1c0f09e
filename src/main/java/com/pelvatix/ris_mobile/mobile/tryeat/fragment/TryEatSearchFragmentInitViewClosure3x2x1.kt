package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Adds the captured model to the try-eat cart.
 */
internal class TryEatSearchFragmentInitViewClosure3x2x1(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): () -> Unit {
    override fun invoke() {
        fragment.addVerifiedGood(model)
    }
}
