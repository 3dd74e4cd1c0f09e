/*
 * A function object that takes a quantity and a blacklist list and opens the fragment's blacklist
 * warning dialog. The action it gives the dialog runs a new verification at the held count plus
 * one.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import java.math.BigDecimal

internal class AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure1x2(
    private val fragment: AddPriceSelectGoodsFragment,
    private val model: OrderDetailModel,
    private val decimal: BigDecimal,
) : (Int, List<GoodsBlacklist>) -> Unit {
    /**
     * invoke only forwards, so calling the object or onBlacklistConfirmed behaves the same.
     */
    override fun invoke(quantity: Int, list: List<GoodsBlacklist>) = onBlacklistConfirmed(quantity, list)

    fun onBlacklistConfirmed(quantity: Int, list: List<GoodsBlacklist>) {
        val dialog: BlacklistWarnDialog = fragment.getBlacklistDialog()
        // The quantity and list come straight from the caller, while BlacklistVerifyAction reuses
        // this object's fragment, model and decimal.
        dialog.showWarning(
            quantity, model, list, BlacklistVerifyAction(fragment, model, decimal),
        )
    }
}
