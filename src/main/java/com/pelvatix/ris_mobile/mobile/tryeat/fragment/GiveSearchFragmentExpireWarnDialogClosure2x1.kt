package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Adds whatever detail it is given to the give cart.
 */
internal class GiveSearchFragmentExpireWarnDialogClosure2x1(
    private val fragment: GiveSearchFragment
) : (OrderDetailModel) -> Unit {
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.insertGood(currentDetail)
    }
}
