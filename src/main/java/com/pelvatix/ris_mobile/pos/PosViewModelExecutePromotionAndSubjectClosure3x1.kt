/*
 * Adapts a String-taking callback: the status argument is ignored, and the stored PromotionResp is
 * passed to callback instead.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

class PosViewModelExecutePromotionAndSubjectClosure3x1(private val callback: (promotionResp: PromotionResp) -> Unit,
                              private val resp: PromotionResp)
    : (String) -> Unit {
    override fun invoke(status: String) {
        callback.invoke(resp)
    }

}
