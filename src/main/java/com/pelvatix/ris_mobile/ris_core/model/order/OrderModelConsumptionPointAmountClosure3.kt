/*
 * Function object mapping a coupon model to its discountAmt, returned unchanged without rounding.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import java.math.BigDecimal

internal object OrderModelConsumptionPointAmountClosure3 : (OrderGoodCouponModel) -> BigDecimal {
    override fun invoke(it: OrderGoodCouponModel): BigDecimal {
        return it.discountAmt
    }
}
