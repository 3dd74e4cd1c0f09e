/*
 * A no-argument function object that asks the fragment's view model to verify the held order
 * detail. It passes new AddToCartCallback and QuantityChangedCallback objects built from the same
 * fragment and model.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

// Verifies the goods with the selected count raised by one
internal class AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure1x1(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal,
) : () -> Unit {
    override fun invoke() {
        // BigDecimal.add returns a new value and leaves decimal unchanged, so every call sends the
        // same amount, e.g. a held 2 sends 3 each time.
        fragment.posViewModel.orderVerify(
            model,
            decimal.add(BigDecimal.ONE),
            AddToCartCallback(fragment, model),
            QuantityChangedCallback(fragment, model),
        )
    }
}
