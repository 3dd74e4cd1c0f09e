/*
 * A function object that shows the fragment's expire dialog for the held order detail and passes
 * on the quantity it receives, which may be null.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

internal class AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure2x2(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
) : (Int?) -> Unit {
    override fun invoke(quantity: Int?) = onQuantityChanged(quantity)

    fun onQuantityChanged(quantity: Int?) {
        fragment.getExpireDialog().showWithDetail(quantity, model)
    }
}
