/*
 * Runs order verification for one unit of the captured detail using the blacklist-path add action
 * and quantity listener. A detail passed on from the blacklist warning thus goes through the same
 * checks as the normal path.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class BlacklistOrderVerifyItemSelected(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
    private val existingDetail: OrderDetailModel,
    private val sourceCode: String
) : (OrderDetailModel) -> Unit {
    // The selected item is not used; verification runs on the captured detail.
    override fun invoke(item: OrderDetailModel) {
        fragment.posViewModel.orderVerify(
            detail,
            BigDecimal.ONE,
            AddSourceGoodsFromBlacklistAction(fragment, detail, existingDetail, sourceCode),
            BlacklistQuantityChangedListener(fragment, detail)
        )
    }
}
