package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

internal class GiveSearchFragmentGoodsVerifyClosure2x1(
    private val fragment: GiveSearchFragment,
    private val orderDetail: OrderDetailModel,
    private val decimal: BigDecimal
) : (OrderDetailModel) -> Unit {
    /**
     * The argument is ignored. Verification uses the captured detail and decimal, then inserts the
     * detail or shows the expiry warning with the returned level.
     */
    override fun invoke(it: OrderDetailModel) {
        fragment.goodViewModel
            .goodsVerify(
                orderDetail,
                decimal,
                { fragment.insertGood(orderDetail) },
                { index -> fragment.expireWarnDialog.showWithDetail(index, orderDetail) }
            )
    }
}
