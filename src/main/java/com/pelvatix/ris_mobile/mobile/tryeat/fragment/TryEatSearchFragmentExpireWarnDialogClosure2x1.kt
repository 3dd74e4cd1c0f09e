package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Adds the detail that is passed in to the try-eat cart, not a captured one.
 */
internal class TryEatSearchFragmentExpireWarnDialogClosure2x1(private val fragment: TryEatSearchFragment): (OrderDetailModel) -> Unit{
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.addVerifiedGood(currentDetail)
    }

}
