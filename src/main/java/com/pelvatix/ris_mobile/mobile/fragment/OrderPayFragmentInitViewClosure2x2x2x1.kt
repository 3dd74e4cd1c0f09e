/*
 * Callback that verifies the captured detail with a quantity of BigDecimal.ONE.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class OrderPayFragmentInitViewClosure2x2x2x1(
    private val fragment: OrderPayFragment,
    private val detail:OrderDetailModel
) : (OrderDetailModel)->Unit {

    /**
     * The argument it is ignored and the captured detail is used instead.
     */
    override fun invoke(it: OrderDetailModel) {
        // The lambda passed to orderVerify adds the detail to the goods.
        fragment.posViewModel.orderVerify(detail, BigDecimal.ONE, {
            fragment.posViewModel.addGoods(detail)
        })
    }
}
