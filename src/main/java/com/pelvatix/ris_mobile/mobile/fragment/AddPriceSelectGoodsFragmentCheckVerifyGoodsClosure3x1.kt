/*
 * Takes an order detail but ignores it, and verifies the held model instead at the held count plus
 * one, with WarnAddToCartCallback and WarnQuantityChangedCallback as the cart and quantity
 * callbacks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure3x1(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal,
) : (OrderDetailModel) -> Unit {
    override fun invoke(good: OrderDetailModel) {
        fragment.posViewModel.orderVerify(
            model,
            decimal.add(BigDecimal.ONE),
            WarnAddToCartCallback(fragment, model),
            WarnQuantityChangedCallback(fragment, model),
        )
    }
}
