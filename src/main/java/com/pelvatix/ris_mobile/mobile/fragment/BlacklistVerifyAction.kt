/*
 * An action given to the blacklist warning dialog that ignores the order detail it receives. It
 * verifies the held model at the held count plus one, using the Blacklist-prefixed callbacks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class BlacklistVerifyAction(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal,
) : (OrderDetailModel) -> Unit {
    override fun invoke(good: OrderDetailModel) {
        fragment.posViewModel.orderVerify(
            model,
            decimal.add(BigDecimal.ONE),
            BlacklistAddToCartCallback(fragment, model),
            BlacklistQuantityChangedCallback(fragment, model),
        )
    }
}
