/*
 * Zero-argument callback that adds the captured order detail through the fragment's
 * addVerifiedGood and does no checks itself.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class GoodsVerifyRetryAddAction(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel,
): () -> Unit {
    override fun invoke() {
        fragment.addVerifiedGood(model)
    }

}
