/*
 * A quantity callback created by BlacklistVerifyAction that shows the fragment's expire dialog for
 * the held order detail with the given quantity, which may be null.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class BlacklistQuantityChangedCallback(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
) : (Int?) -> Unit {
    override fun invoke(quantity: Int?) = onQuantityChanged(quantity)

    fun onQuantityChanged(quantity: Int?) {
        fragment.getExpireDialog().showWithDetail(quantity, model)
    }
}
