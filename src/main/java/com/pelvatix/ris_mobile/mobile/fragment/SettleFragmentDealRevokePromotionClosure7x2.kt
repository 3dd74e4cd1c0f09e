/*
 * Receives a promotion response and only dismisses the settle fragment's loading dialog; the
 * response content is never read.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

internal class SettleFragmentDealRevokePromotionClosure7x2(
    private val fragment: SettleFragment
) : (PromotionResp) -> Unit {

    override fun invoke(it: PromotionResp) {
        fragment.loadingDialog.dismiss()
    }
}
