/*
 * Receives a blacklist type and its matching entries and shows them in the blacklist warning
 * dialog for the captured detail. The dialog's callback is BlacklistOrderVerifyItemSelected, which
 * verifies one unit of that same detail.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist

class AssemblyPickFragmentInitViewClosure5x1x4(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
    private val existingDetail: OrderDetailModel,
    private val sourceCode: String,
) : (Int, List<GoodsBlacklist>) -> Unit {
    override fun invoke(type: Int, list: List<GoodsBlacklist>) {
        fragment.blacklistWarnDialog.showWarning(
            type,
            detail,
            list,
            BlacklistOrderVerifyItemSelected(fragment, detail, existingDetail, sourceCode)
        )
    }
}
