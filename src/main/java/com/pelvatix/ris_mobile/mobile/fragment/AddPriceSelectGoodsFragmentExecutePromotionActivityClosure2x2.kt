/*
 * Ignores the PromotionResp it is given, dismisses the loading dialog, then goes back, just like
 * the no-argument promotion closure.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

internal class AddPriceSelectGoodsFragmentExecutePromotionActivityClosure2x2(
    private val fragment: AddPriceSelectGoodsFragment,
) : (PromotionResp) -> Unit {
    override fun invoke(result: PromotionResp) {
        fragment.getLoadingDialog().dismiss()
        fragment.onBackPressed()
    }
}
