/*
 * When invoked, it runs the view model's goods verification for the detail and amount captured at
 * construction, passing in the add action, the expiry warning action and the unlock action.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class GiveScanFragmentGoodsVerifyClosure2x1(
    private val fragment: GiveScanFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal
) :
    (OrderDetailModel) -> Unit {
    override fun invoke(it: OrderDetailModel) {
        val orderVM = this.fragment.goodViewModel
        orderVM.goodsVerify(
            model, decimal,
            NestedGoodsVerifyAddAction(fragment,model),
            NestedGoodsVerifyQuantityAction(fragment,model),
            NestedGoodsVerifyResetAction(fragment)
        )
    }
}
