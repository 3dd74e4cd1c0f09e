/*
 * Asks the POS view model to verify one unit of the detail. It hands over AddSourceGoodsAction as
 * the add step and QuantityChangedListener, which forwards a quantity to the expiry warning
 * dialog.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class AssemblyPickFragmentInitViewClosure5x1x3(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
    private val existingDetail: OrderDetailModel,
    private val sourceCode: String,

) : () -> Unit {
    override fun invoke() {
        fragment.posViewModel.orderVerify(
            detail,
            BigDecimal.ONE,
            AddSourceGoodsAction(fragment, detail, existingDetail, sourceCode),
            QuantityChangedListener(fragment, detail)
        )
    }

}
