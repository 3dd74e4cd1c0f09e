/*
 * Success branch of the promotion-activity fold, which passes the PromotionResp straight to the
 * callback without inspecting it.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

internal class PosViewModelGetPromotionActivityClosure1x2(private val callback: (PromotionResp) -> Unit) :
    (PromotionResp) -> Unit {
    override fun invoke(resp: PromotionResp) {
        callback(resp)
    }
}
